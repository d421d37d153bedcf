/*
 * Builds the JQuest window's menu bar and toolbar and routes every click to one shared handler.
 * The constructor loads six icons from the classpath "/resources/" folder, then creates an Options
 * menu and a Help menu and six toolbar buttons, all registered with the same ActionHandler. The
 * handler identifies the action by comparing the event source with the stored menu items and
 * buttons, so each menu item and its toolbar button trigger the same behaviour. It reads and
 * drives shared JQuest state: the static optionPanel, the timer, newExam and the toolbar.
 */
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;

public class XMenu
{
	private JMenuBar menubar = new JMenuBar();
	private JMenu[] menu = new JMenu[2];
	private JMenuItem[] optionItems = new JMenuItem[3];
	private JMenuItem[] helpItems = new JMenuItem[3];
	private JButton[] buttonPanel = new JButton[6];
	private ActionHandler ah;
	private JQuest jq;
	/**
	 * Index order matters: toolbar button i uses icon i and tooltip i, and the menu items pick
	 * icons 0, 1, 5 and 2, 3, 4 from this list.
	 */
	private String[] filename = {"new.gif", "save.gif", "books.gif", "web.gif", "about.gif", "exit.gif"};
	private ImageIcon[] imageicon = new ImageIcon[filename.length];
	private Class thisClass;
	
	class ActionHandler implements ActionListener
	{
		/**
		 * This initializer dereferences jq, so the handler may only be created after jq has been
		 * assigned.
		 */
		private Container c = jq.getContentPane();
	
		public void actionPerformed(ActionEvent ae)
		{
			if(ae.getSource() == helpItems[2] || ae.getSource() == buttonPanel[4])
			{
				new About(jq);
			}
			else if(ae.getSource() == optionItems[0] || ae.getSource() == buttonPanel[0])
			{
				// A JLabel as the panel's first component means no exam has been started yet, so
				// no new-exam prompt is offered.
				if( JQuest.optionPanel.getComponent(0) instanceof JLabel )
				{
					JOptionPane.showMessageDialog(c, new JLabel("Press the Next button to start Exam"));
				}
				else
				{
					// A running timer is treated as a test in progress, so the prompt asks whether
					// to cancel it; both branches call newExam on YES.
					if(jq.timer.isRunning())
					{
						if ( JOptionPane.showConfirmDialog( c, new JLabel("Do you wish to CANCEL the Current Test?"), "Cancelling Test", JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION)
							jq.newExam();
					}
					else
					{
						if ( JOptionPane.showConfirmDialog( c, new JLabel("Do you wish to start a New Test?"), "New Test", JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION)
							jq.newExam();
					}
				}
			}
			else if(ae.getSource() == helpItems[0] || ae.getSource() == buttonPanel[2])
			{
				new Pane(0);
			}
			else if(ae.getSource() == helpItems[1] || ae.getSource() == buttonPanel[3])
			{
				new Pane(1);
			}
			else if(ae.getSource() == optionItems[1] || ae.getSource() == buttonPanel[1])
			{
					JOptionPane.showMessageDialog(jq,new JLabel("This would be implemented in the next build"));
			}
			else if(ae.getSource() == optionItems[2] || ae.getSource() == buttonPanel[5])
			{
				if ( JOptionPane.showConfirmDialog( c, new JLabel("Do you really wish to quit?"), "Quitting JQuest", JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION)
				{
					// The timer is stopped only when it exists, then the JVM exits.
					if(jq.timer!=null)
						jq.timer.stop();
					System.exit(0);
				}
			}
		}
	}

	public XMenu(JQuest jq)
	{
		this.jq=jq;
		// Must follow the jq assignment, because the handler's content-pane field is read from jq
		// when the handler is created.
		ah = new ActionHandler();
		thisClass = getClass();
		for(int i=0;i<filename.length;i++)
		{
			imageicon[i] = new ImageIcon(thisClass.getResource("/resources/" + filename[i]));
		}
		createMenu();
		setupToolBar();
	}

	public void createMenu()
	{
		String[] menutitle = {"Options","Help"};
		String[] optionTitles = {"Start New Exam", "Save Current Exam", "Exit"};
		String[] helpTitles = {"SCJP Books", "SCJP Web Sites", "About JQuest"};

		for(int i=0;i<menutitle.length;i++)
		{
			menu[i] = new JMenu(menutitle[i]);
			menubar.add(menu[i]);
		}

		menubar.setBorder(BorderFactory.createEtchedBorder());

		for(int i=0;i<optionTitles.length;i++)
		{
			optionItems[i] = new JMenuItem(optionTitles[i]);
			optionItems[i].addActionListener(ah);
			menu[0].add(optionItems[i]);
			// Places a separator after the second item, splitting Exit (or About) from the other
			// two entries.
			if(i==1)
				menu[0].addSeparator();
		}

		optionItems[0].setIcon(imageicon[0]);
		optionItems[1].setIcon(imageicon[1]);
		optionItems[2].setIcon(imageicon[5]);

		for(int i=0;i<helpTitles.length;i++)
		{
			helpItems[i] = new JMenuItem(helpTitles[i]);
			helpItems[i].addActionListener(ah);
			menu[1].add(helpItems[i]);
			if(i==1)
				menu[1].addSeparator();
		}

		helpItems[0].setIcon(imageicon[2]);
		helpItems[1].setIcon(imageicon[3]);
		helpItems[2].setIcon(imageicon[4]);

		jq.setJMenuBar(menubar);
	}

	public void setupToolBar()
	{
		String[] tooltiptext = {"New Exam", "Save Exam", "SCJP Books", "SCJP Web Sites", "About JQuest", "Exit"};
		for(int i=0;i<buttonPanel.length;i++)
		{
			buttonPanel[i] = new JButton(imageicon[i]);
			buttonPanel[i].setToolTipText(tooltiptext[i]);
			buttonPanel[i].addActionListener(ah);
			// Adds each button to the JQuest toolbar, which must already exist when this runs.
			jq.toolbar.add(buttonPanel[i]);
		}
	}
}
