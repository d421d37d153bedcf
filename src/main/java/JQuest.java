/*
 * Main exam window, holding state shared with the rest of the program: static buttons, the option
 * panel, the timer field, the drawn question numbers and the review flag are read and changed by
 * Counter, DisplayResults and RandomNumber. Startup draws 15 question numbers, loads those
 * questions from a bundled text file into QuestionSet objects and shows an intro text. The first
 * Next press starts the countdown. Back and Next move through the list, redrawing the question
 * text and its stored option buttons. Grade Now stops the timer, collects picks into Answer
 * objects and opens DisplayResults, while newExam redraws, reloads and restarts from the first
 * question.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JToolBar;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;

public class JQuest extends JFrame {
    
    //number of questions in the question bank
    public static final int questionCount =  60;      
     
    private QuestionSet qs;
    private Vector questionList = new Vector (questionCount);
    private JTextArea textarea = new JTextArea();

    /**
     * Index 0 is Back, 1 is Next and 2 is Grade Now, matching the order of the name array in the
     * constructor.
     */
    public static JButton [] buttonPanel = new JButton[3];
    public static JPanel optionPanel = new JPanel();
    public static JTextField timerField = new JTextField("Timer",10);

    /**
     * Index of the question on screen; -1 means the intro text is showing, so the first Next lands
     * on 0.
     */
    private static int count=-1;

    private JScrollPane jsp;
    /**
     * Set by the review button in DisplayResults and cleared by newExam; while true, each shown
     * question has its options disabled and its correct ones shaded.
     */
    public static boolean StepbyStep = false; 

    public Counter timer; 
    /**
     * Filled by RandomNumber with distinct numbers from 1 to questionCount in ascending order.
     */
    public static int [] questionNo = new int [15];   

    public JToolBar toolbar = new JToolBar();
    private Container container;
 
    public JQuest(){

        super();
        new XMenu(this);
        // Draws the question numbers now; main loads the matching questions after construction.
        new RandomNumber();

        ActionHandler handler = new ActionHandler();
        Class thisClass = getClass(); 
               
        container = getContentPane();
        container.setLayout(new BorderLayout());

        toolbar.add(timerField);
        toolbar.putClientProperty("JToolBar.isRollover",Boolean.TRUE);

        container.add("North", toolbar);
        JPanel footerPanel = new JPanel();
        JPanel centerPanel= new JPanel();

        String name [] = { "Back", "Next", "Grade Now" };
          
        footerPanel.setLayout(new BorderLayout());
        footerPanel.add("West", new JLabel(new ImageIcon(thisClass.getResource("resources/swing.gif"))));
        footerPanel.add("East", new JLabel(new ImageIcon(thisClass.getResource("resources/logo.gif"))));
        footerPanel.add("Center",centerPanel);
        JPanel jp=new JPanel();
        centerPanel.setLayout(new BorderLayout(0,5));
        centerPanel.add("South",jp);

        for(int i=0; i<buttonPanel.length; i++){
              buttonPanel[i] = new JButton(name[i]);
              jp.add(buttonPanel[i]);
              buttonPanel[i].addActionListener(handler);
          }

        try{
           initializeTextArea();
          }catch(IOException ioe){System.out.println(ioe);}
           
       jsp = new JScrollPane(textarea);

       container.add("South", footerPanel);
       container.add("West",new JLabel("  "));
       container.add("East",new JLabel("  "));
      
        JPanel q = new JPanel();

        optionPanel.setLayout(new GridLayout(4,1,3,1)); 
        optionPanel.setDoubleBuffered(true); 
        optionPanel.add(new JLabel(new ImageIcon(thisClass.getResource("resources/JQuest.gif"))));
        optionPanel.add(new JLabel(new ImageIcon(thisClass.getResource("resources/caption.gif"))));
        q.setLayout(new BorderLayout(5,5));
        q.setDoubleBuffered(true);
        q.add("Center",jsp);
        q.add("South",optionPanel);
        container.add("Center",q);
        buttonPanel[1].requestFocus();   
  }
    
  public void initializeTextArea() throws IOException {

       Font font= new Font("Arial", Font.PLAIN, 14);
       textarea.setEditable(false);              
       textarea.setWrapStyleWord(true);                 
       textarea.setLineWrap(true);       
       textarea.setFont(font);
       textarea.setBackground(new Color(255,255,204));
       textarea.setMargin(new Insets(5,10,10,10));

        // Intro text shown before the first question; each line read gets its newline back.
        InputStreamReader isr = new InputStreamReader(getClass().getResourceAsStream("resources/JQuest.txt"));
        BufferedReader reader = new BufferedReader(isr);
        String message;
        while( (message=reader.readLine()) != null)
          textarea.append(message + "\n");
         
        isr.close();
        reader.close();
                
       timerField.setSize(timerField.getWidth(),toolbar.getHeight());
       timerField.setEditable(false);
       timerField.setOpaque(false);
       timerField.setFont(new Font("Arial",Font.BOLD,16));
       timerField.setBorder(new EmptyBorder(timerField.getInsets()));
       timerField.setHorizontalAlignment(SwingConstants.RIGHT);
       // Back and Grade Now stay off until an exam starts, leaving Next as the only way forward
       // from the intro.
       buttonPanel[0].setEnabled(false);
       buttonPanel[2].setEnabled(false);

  } 
   
 public static void main(String args[]){
       
       final JQuest jq = new JQuest();
       // Questions load after the frame is built, and a read failure is ignored.
       try{
                jq.populateQuestionSet();   
          }catch(IOException ioe){}
          
       Dimension d = Toolkit.getDefaultToolkit().getScreenSize();   
       jq.setSize(d.width,d.height);  
       jq.setVisible(true); 
       jq.setDefaultCloseOperation(DISPOSE_ON_CLOSE);
       jq.setTitle("JQuest, an exam simulator for SCJP2");
       jq.addWindowListener(new WindowAdapter(){
               public void windowClosing(WindowEvent evt){
                      System.exit(0);
               }              
        });
 }

  public void newExam() {

      StepbyStep = false;  
      // Old QuestionSets and their buttons are dropped, so the new exam starts with no selections.
      questionList.removeAllElements();
      new RandomNumber();
        
      try{
            populateQuestionSet();   
         } catch(IOException ioe){}

      buttonPanel[1].setEnabled(true);
      buttonPanel[0].setEnabled(false);
      buttonPanel[2].setEnabled(true);
      optionPanel.removeAll();
      optionPanel.repaint();
      count=0;
      
      // Shows question 0 directly, unlike startup, where the intro stays until Next is pressed.
      String str = ((QuestionSet)questionList.elementAt(count)).question.toString();
      textarea.setText(str);        
      Enumeration enumeration = ((QuestionSet)questionList.elementAt(count)).options.elements();  
      // A fresh group makes this question's radio buttons mutually exclusive; check boxes stay
      // independent.
      ButtonGroup bg = new ButtonGroup();
      
      while(enumeration.hasMoreElements()) {   
               Object obj = enumeration.nextElement();
               if(obj instanceof JRadioButton){
                      optionPanel.add((JRadioButton)obj);
                      bg.add((JRadioButton) obj);
                 }
               else if(obj instanceof JCheckBox)
                     optionPanel.add((JCheckBox)obj);
            }
      container.validate();
      // One Counter is reused across exams; restart resets it to 30 minutes.
      if(timer == null)
            timer = new Counter();
      else
            timer.restart(); 
      buttonPanel[1].requestFocus();   
   }
 
    // Reads the question file and keeps only the questions whose numbers were drawn into questionNo
    public void populateQuestionSet() throws IOException {

        int qnumber = 1;
        boolean pushPermission  = false;
        StringTokenizer stk = null;
        InputStreamReader isr = new InputStreamReader(getClass().getResourceAsStream("resources/test.txt"));
        BufferedReader reader = new BufferedReader(isr);
        String message;
        qs = new QuestionSet();

       // Stops once all 15 drawn questions are stored. Drawn numbers are matched in ascending
       // order, so a QINIT number appearing after a larger one in the file is never matched.
       while(qnumber<=questionNo.length){
            message = reader.readLine();
            // Each line is ID:payload split at colons, so any text after a further colon is not
            // read.
            stk = new StringTokenizer(message,":");
            String id = stk.nextToken();
            if(id.equals("QINIT")){
                   // A question is kept only if its number equals the next wanted drawn number;
                   // the flag then lets through every line up to its QTERM.
                   if(questionNo[qnumber-1]==Integer.parseInt(stk.nextToken())) {
                      // The heading uses the position in this exam, 1 to 15, not the bank number.
                      qs.question.append("QUESTION : " + qnumber + "\n\n");
                      pushPermission=true;
                   }
                  else {pushPermission=false;}
              }
             if(pushPermission) {
                  
                  if(id.equals("QTERM")){
                      questionList.addElement(qs);
                      qnumber++;
                      qs = new QuestionSet();
                       }
                 else if(id.equals("TXT")) { 
                      message = stk.nextToken();
                      qs.question.append(message + "\n");
                      }
                 else if(id.equals("OPT")){

                      message = stk.nextToken();
                      // OPT lines give single-choice radio buttons and CHK lines give multi-choice
                      // check boxes; the first letter of the text is later used as the answer
                      // letter.
                      qs.options.addElement(new JRadioButton(message));
                     }

                else if(id.equals("CHK")){

                      message = stk.nextToken();
                      qs.options.addElement(new JCheckBox(message));
                     }
                 else if(id.equals("ANS")){

                      // The line format is ANS:letter:explanation, and both tokens are read.
                      message = stk.nextToken();
                      qs.ans.addElement(message);
                      qs.explanation.addElement(stk.nextToken());
                     }
                 else if(id.equals("BLA"))
                       qs.question.append("\n"); 
              } 
           }
       
       isr.close();
       reader.close();
      }    

  /**
   * Handles all three bottom buttons by their action command text, moving count and then redrawing
   * the current question.
   */
  class ActionHandler implements ActionListener {
 
    private String  str;
    private Enumeration optEnum, ansEnum;
    private Color bgcolor = new Color(176,163,215); 
   
    public void actionPerformed(ActionEvent event) {
           
        if  (event.getActionCommand().equals("Next")) {
               count++;
               // The first Next from the intro starts the countdown and enables grading.
               if(timer == null) {
                      timer = new Counter();
                      buttonPanel[2].setEnabled(true);
               }
              }
        else if(event.getActionCommand().equals("Back"))
               count--;  
        else if((event.getActionCommand()).equals("Grade Now")) {
               // gradeQuestions returns only after the modal results dialog closes; the code below
               // then redraws the same question, in review mode if it was chosen.
               timer.stop();
               gradeQuestions(); 
              }

        // The Back and Next enabling below keeps count between 0 and size minus 1, so this lookup
        // stays in range.
        str = ((QuestionSet)questionList.elementAt(count)).question.toString();
        textarea.setText(str);  
        JScrollBar jsb = jsp.getVerticalScrollBar();
        // Each question starts scrolled to the top.
        jsb.setValue(0);
        jsb.validate();
                            
        if(count <= 0 ) buttonPanel[0].setEnabled(false);
	      else buttonPanel[0].setEnabled(true);
	      if(count >= questionList.size()-1) 
           buttonPanel[1].setEnabled(false);
	      else  buttonPanel[1].setEnabled(true);
			 
        // Options are the same button objects stored in the QuestionSet, so selections made
        // earlier reappear when returning to a question.
        optEnum = ((QuestionSet)questionList.elementAt(count)).options.elements(); 
		    optionPanel.removeAll();
        optionPanel.repaint();
		    ButtonGroup bg = new ButtonGroup();
			 	
        while(optEnum.hasMoreElements()) {
        	  Object obj = optEnum.nextElement(); 
        	  if(obj instanceof JRadioButton ) {
        		optionPanel.add((JRadioButton) obj);
        		bg.add((JRadioButton) obj); 
        	  }
        	  else if(obj instanceof JCheckBox) 
        		optionPanel.add((JCheckBox) obj);
             }
          container.validate(); 
        if(StepbyStep ){
            ansEnum = ((QuestionSet)questionList.elementAt(count)).ans.elements();
            while(ansEnum.hasMoreElements()){
                  Object obj = ansEnum.nextElement();
                  
                  Component [] comp = optionPanel.getComponents();
                  for(int i=0; i<comp.length; i++) {
                      comp[i].setEnabled(false);     
                      // Marks an option when the first character of its text equals a correct
                      // answer letter, such as text starting with B for answer B.
                      if(((AbstractButton) comp[i]).getText().substring(0,1).equals(obj))
                               comp[i].setBackground(bgcolor);
                  } 
             }
           }
    }

  public void gradeQuestions(){
                    
     int qsize = questionList.size();
     Vector listOfAnswers = new Vector(qsize);
     // Re-enables the options on screen, which the time-out in Counter or review mode disabled.
     Component [] comp = optionPanel.getComponents();
     for(int i=0; i<comp.length; i++) 
            comp[i].setEnabled(true);

     for(int qnum=0; qnum<qsize; qnum++){
            Enumeration enm = ((QuestionSet)questionList.elementAt(qnum)).options.elements(); 
            boolean radioSelected = false;
            Answer ans = new Answer();
            // The scan ends after a selected radio button, since at most one radio in a question
            // can be selected; check boxes are all scanned.
            while (enm.hasMoreElements() && !radioSelected){
                    Object obj = enm.nextElement();
                    // getSelectedObjects gives the button text when selected and null otherwise,
                    // and an unselected option records the text null as a placeholder. Example:
                    // check boxes A to D with B and D ticked give null, B, null, D.
                    Object [] selected = ((AbstractButton)obj).getSelectedObjects();
                    if(selected!=null){
                          ans.answerVector.addElement(((String)selected[0]).substring(0,1));
                          radioSelected = obj instanceof JRadioButton;
                         }
                   else
                          ans.answerVector.addElement("null");               
                      }
            listOfAnswers.addElement(ans);
			   }
   // Answers are in question order, matching the row indexes in DisplayResults.
   new DisplayResults(listOfAnswers,questionList);
  }
 }

}
