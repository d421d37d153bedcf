/*
 * Shows a modal, read-only dialog that loads one of two bundled HTML pages into a scrolling editor
 * pane, where the type index picks both the page and the window title.
 */
import java.awt.BorderLayout;
import java.awt.Container;
import java.io.IOException;

import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JScrollPane;

public class Pane extends JDialog {

       private String [] title = {"SCJP Books", "SCJP Web Sites"};
       private String [] filename = {"books.html", "sites.html"};
       private JEditorPane editor = new JEditorPane();

       public Pane(int type){
         Container container = getContentPane();
         container.setLayout(new BorderLayout());
         editor.setEditable(false);
         try{
             // type must be 0 or 1, since it indexes the two-element arrays; any other value
             // throws ArrayIndexOutOfBoundsException here, before the dialog is built.
             editor.setPage(getClass().getResource("resources/" + filename[type]));
            }catch(IOException ioe){System.out.println(ioe);}
         container.add("Center",new JScrollPane(editor));
         setTitle(title[type]);
         setSize(420,300);
         setModal(true);
         setLocationRelativeTo(getOwner());
         setDefaultCloseOperation(DISPOSE_ON_CLOSE);
         // For a modal dialog, setVisible(true) blocks until the dialog is closed, so the
         // constructor does not return while the pane is open.
         setVisible(true);
         }
}
