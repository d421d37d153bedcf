/*
 * Shows a modal About dialog centred on the main frame. A picture button sits on the left; on the
 * right are a title label, a read-only wrapped notice and a System Info button. Pressing that
 * button closes this dialog and constructs a Specs with the same frame.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;

public class About extends JDialog implements ActionListener {

       private Container container;
       /**
        * Kept only so it can be passed on to Specs; typed as Component, which JQuest is.
        */
       private Component jq;
       private  ImageIcon mypic;
       private JButton sysinfo = new JButton("System Info");

       public About(JQuest jq){
         this.jq = jq;
         container = getContentPane();
         container.setLayout(new BorderLayout());
         // Content is built before sizing and showing, so the fixed 320 by 195 size is applied
         // over finished components.
         setInformation();
         setTitle("About JQuest");
         setSize(320,195);
         setResizable(false);
         setModal(true);
         setLocationRelativeTo(jq);
         // Because the dialog is modal, this call does not return until the dialog is closed or
         // disposed.
         setVisible(true);
         setDefaultCloseOperation(DISPOSE_ON_CLOSE);
         }
         
        public void actionPerformed(ActionEvent evt){

            if(evt.getSource() == sysinfo) { 
              // Disposes first, so this modal dialog is gone before Specs is created.
              dispose();                              
              new Specs(jq);
              }
         }

        public void setInformation(){
                JPanel p = new JPanel();
                p.setLayout(new BorderLayout());
                JPanel buttonPanel = new JPanel();
             
                JTextArea info = new JTextArea();
                info.setBackground(new Color(205,205,205));
                info.setMargin(new Insets(5,10,5,5));
                info.setEditable(false);
                // Word wrapping keeps the notice inside the narrow centre area instead of running
                // as one long line.
                info.setWrapStyleWord(true);
                info.setLineWrap(true);
                info.setFont(new Font("Arial", Font.PLAIN, 11));
                info.append("This program is a freeware ");
                info.append("that means you can freely distribute it without ");
                info.append("paying any royalty to me.");  
                info.append("\n\nMail me for more questions"); 
                info.append("\nEmail: author@mail.example");
                info.repaint();

                buttonPanel.add(sysinfo);
                sysinfo.addActionListener(this);

                JLabel label = new JLabel("JQuest ver 0.9",SwingConstants.CENTER);
                label.setFont(new Font("Arial",Font.BOLD,22));
                p.add("North",label);
                p.add("Center",info);
                p.add("South",buttonPanel);

                // The path is absolute from the classpath root, while JQuest loads relative names.
                // For classes in the default package, both resolve to the same folder.
                mypic = new ImageIcon(getClass().getResource("/resources/author.gif"));
                JButton picLabel = new JButton(mypic); 
                container.add("West",picLabel);  
                container.add("Center",p);
         }
}
