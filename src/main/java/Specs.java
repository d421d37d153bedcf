/*
 * Shows a modal, non-resizable dialog listing the current user, directories, operating system,
 * Java vendor and VM details, and runtime memory figures in a read-only two-column table. The
 * constructor first fills the row array through setupValues, then wraps it in a JTable inside a
 * scroll pane, centres the dialog on the given component and shows it, so the table always
 * reflects values read at construction time.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import javax.swing.JDialog;
import javax.swing.JScrollPane;
import javax.swing.JTable;

public class Specs extends JDialog implements WindowListener
{
	private Object[] colHeadings = {"Keys", "Values"};

	private String[] keys =
    				{
         			 "User's Name",
         			 "Home Directory",
         			 "Working Directory",
         			 "OS Name",
         			 "OS Version",
         			 "OS Architecture",
         			 "Vendor's Name",
         			 "Vendor's URL",
         			 "JVM Version",
         			 "JVM Name",
         			 "Total Memory (in bytes)",
         			 "Free Memory (in bytes)"
        			};

	/**
	 * One row per key and one column per heading, so 12 rows by 2 columns; the key order fixes
	 * which row index each value is written to.
	 */
	private Object[][] rowData = new Object[keys.length][colHeadings.length];
	private JTable table;
	private JScrollPane scrollpane;

	public Specs(Component c)
	{
		setTitle("System Information");
		// Must run before the JTable is built, because the table is created directly from this
		// array.
		setupValues();
		table = new JTable(rowData, colHeadings);
		table.setFont(new Font("Arial", Font.PLAIN, 12));
		table.setBackground(new Color(0xffffcc));
		// Disabling the table keeps the cells from being selected or edited.
		table.setEnabled(false);
		table.setRowHeight(20);
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		scrollpane = new JScrollPane(table);

		Container contentPane = getContentPane();
		contentPane.setLayout(new BorderLayout());
		contentPane.add("Center", scrollpane);

		addWindowListener(this);
		setResizable(false);
		setModal(true);
		setSize(300, 250);
		setLocationRelativeTo(c);
		// Since the dialog is modal, this call does not return until the dialog is closed.
		setVisible(true);
	}

	public void setupValues()
	{
		for(int i=0;i<keys.length;i++)
			rowData[i][0] = keys[i];

		rowData[0][1] = System.getProperty("user.name");
		rowData[1][1] = System.getProperty("user.home");
		rowData[2][1] = System.getProperty("user.dir");
		rowData[3][1] = System.getProperty("os.name");
		rowData[4][1] = System.getProperty("os.version");
		rowData[5][1] = System.getProperty("os.arch");
		rowData[6][1] = System.getProperty("java.vendor");
		rowData[7][1] = System.getProperty("java.vendor.url");
		rowData[8][1] = System.getProperty("java.version");
		rowData[9][1] = System.getProperty("java.vm.name");

		Runtime r = Runtime.getRuntime();
		rowData[10][1] = String.valueOf(r.totalMemory());
		// Total memory is read before the collection request and free memory after it, so the free
		// figure reflects memory reclaimed by that request.
		r.gc();
		rowData[11][1] = String.valueOf(r.freeMemory());
	}

	public void windowActivated(WindowEvent e) {}

	public void windowClosed(WindowEvent e) {}

	/**
	 * Disposes the dialog, matching the DISPOSE_ON_CLOSE operation set in the constructor.
	 */
	public void windowClosing(WindowEvent e)
	{
		dispose();
	}

	public void windowDeactivated(WindowEvent e) {}

	public void windowDeiconified(WindowEvent e) {}

	public void windowIconified(WindowEvent e) {}

	public void windowOpened(WindowEvent e) {}
}
