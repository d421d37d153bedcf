/*
 * Shows a modal exam summary. A table lists each question's number, the answer letters the user
 * picked and the correct letters; a label above it gives the percentage score, and a pass or fail
 * sound plays at the 70 per cent line. The constructor fills the rows from the answers and
 * questions, scores them, then blocks in setVisible until the dialog is closed. Closing it or
 * pressing Step-by-Step Review disables Grade Now and returns focus to Next or Back; only the
 * review button also sets JQuest.StepbyStep, so later navigation marks correct options.
 */
import java.applet.Applet;
import java.applet.AudioClip;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;

public class DisplayResults extends JDialog implements ActionListener, WindowListener {

  private JScrollPane scrollpane;
  private JTable table;
  private JPanel panel;
  private Object [] columnHeadings = {"Question No.","Selected Answer","Correct Answer"}; 
  /**
   * One row per question, indexed in the same order as both vectors passed in.
   */
  private Object [][] rowData;
  private JLabel result = new JLabel();
  private JButton review = new JButton("Step-by-Step Review"); 
  private AudioClip clip;
  
  public DisplayResults(Vector answersEntered, Vector questionSet){

      rowData = new Object[questionSet.size()][columnHeadings.length];
      
      // Every cell starts as an empty string because the fill methods append with +; a null cell
      // would turn into the text null.
      for(int i=0; i<columnHeadings.length; i++){
      for( int j=0; j<questionSet.size(); j++){
           rowData[j][i]="";
          }
      }
       answerListDisplay(answersEntered);
       questionListDisplay(questionSet);
       int grade = calculateResult();
       table = new JTable(rowData,columnHeadings);
       table.setFont(new Font("Arial",Font.PLAIN,14));
       table.setBackground(new Color(255,255,204));
       table.setEnabled(false);
       scrollpane = new JScrollPane(table);
       review.setToolTipText("All Correct responses");
       review.addActionListener(this);
       Container c = getContentPane();
       c.setLayout(new BorderLayout());
       c.add("Center",scrollpane);
       c.add("North",result);
       c.add("South",review);
       // The threshold uses the truncated percent, so 69.9 becomes 69 and fails.
       String aud = grade>=70?"resources/pass.wav":"resources/fail.wav";
       clip =Applet.newAudioClip(getClass().getResource(aud));
       clip.play();
       addWindowListener(this);
	     setTitle("Exam Summary");
	     setSize(400,300);
	     setModal(true);
	     setVisible(true);       
   }
   public void actionPerformed(ActionEvent ev) {

       // Review mode is read by JQuest's handler on the next Back or Next press.
       JQuest.StepbyStep=true;
       if(JQuest.buttonPanel[1].isEnabled()) {
           JQuest.buttonPanel[1].requestFocus();
       }
       else
          JQuest.buttonPanel[0].requestFocus();  

       JQuest.buttonPanel[2].setEnabled(false); 
       dispose();
     }

   public void answerListDisplay(Vector answersEntered){

        for(int i=0; i<answersEntered.size(); i++) {

           // Placeholders holding "null" stand for unticked options and are skipped, so ticks on B
           // and D give "B D ".
           Enumeration enumeration = ((Answer)answersEntered.elementAt(i)).answerVector.elements();
           while(enumeration.hasMoreElements()){

               Object obj = enumeration.nextElement();
               if(!obj.equals("null"))
                  rowData[i][1] = rowData[i][1] + (String)obj + " "; 
             }         
          }
      }

  public int calculateResult(){
    
    int count=0;
    float grade=0;
    int percent=0;
    String result=null;
    
    for(int i=0; i<rowData.length; i++){    
          String entered = (String)rowData[i][1];
          String original = (String) rowData[i][2];
          // This is an exact text match after trimming, so both the letters and their order must
          // agree; a partly right multi-answer question scores nothing.
          if(entered.trim().compareTo(original.trim())==0) 
            count++;
       }
    // Example: 11 of 15 right gives 73.33, shown as 73 and a pass; 10 of 15 gives 66.66, shown as
    // 66.
    grade = ((float)count/rowData.length)*100;
    percent = (int)grade;
    if(grade < 70)
      result = "Your Score is : " + percent + "%, Better LUCK Next Time";
    else
      result = "Your Score is : " + percent + "%, C O N G R A T U L A T I O N S";

    this.result.setText(result);
    this.result.setHorizontalTextPosition( SwingConstants.CENTER);
    this.result.setFont(new Font("Arial",Font.BOLD,16)); 
    return percent;
   }
 
 public void questionListDisplay(Vector questionSet){
     
     for(int i=0; i<questionSet.size(); i++) {
           Enumeration enumeration = ((QuestionSet)questionSet.elementAt(i)).ans.elements();           
          while(enumeration.hasMoreElements()){

                Object obj = enumeration.nextElement();
                rowData[i][2] = rowData[i][2] + (String)obj + " "; 
                // The number is the 1-based position in this exam, not the question's number in
                // the bank file.
                rowData[i][0] = new Integer (i+1);
               }         
            }
    }


   public void windowActivated(WindowEvent we){}
   public void windowClosed(WindowEvent we){}
   public void windowClosing(WindowEvent we){
          if(JQuest.buttonPanel[1].isEnabled()) 
               JQuest.buttonPanel[1].requestFocus();
          else
              JQuest.buttonPanel[0].requestFocus();  
      
           JQuest.buttonPanel[2].setEnabled(false); 
		       if(clip!=null)clip.stop();
          }
   public void windowDeactivated(WindowEvent we){}
   public void windowDeiconified(WindowEvent we){}
   public void windowIconified(WindowEvent we){}
   public void windowOpened(WindowEvent we){}  
}
