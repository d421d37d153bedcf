/*
 * Runs a 30-minute exam countdown on a Swing timer that ticks once per second and writes the time
 * left into JQuest's shared timerField. At zero it stops, disables Back, Next and every option
 * control, and tells the user to grade. restart and stop let JQuest reuse one instance across
 * exams.
 */
import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.Timer;

public class Counter implements ActionListener {

    private int minutes =30;
    private int seconds=0;

    private Timer timer = new Timer(1000,this);

    Counter(){
      // A zero initial delay makes the first tick run at once, so "30 min : 0 sec" appears
      // immediately.
      timer.setInitialDelay(0);
      timer.start();       
     }
    
   public void actionPerformed(ActionEvent e){

          if(minutes<=1) {
             JQuest.timerField.setForeground(Color.red);
            }
          else {
             JQuest.timerField.setForeground(Color.black);
            } 

       // The value shown is the one before this tick's decrement, so the final tick displays 0 min
       // : 0 sec and then Time Over.
       JQuest.timerField.setText(minutes + " min : " + seconds + " sec");

          JQuest.timerField.repaint();
   
          if(minutes==0 && seconds==0)  {
               timer.stop();
               JQuest.timerField.setText("Time Over");
               JQuest.buttonPanel[0].setEnabled(false);
               JQuest.buttonPanel[1].setEnabled(false);
  
               Component [] com = JQuest.optionPanel.getComponents();
               for( int i=0; i<com.length; i++)
                      com[i].setEnabled(false);

               JOptionPane.showMessageDialog(null,new JLabel("Time is up, Press the Grade Now button"));

               JQuest.buttonPanel[2].transferFocus();
               return;
              }

             // Borrows a minute when the seconds are spent: 30:00 becomes 29:59.
             if(seconds==0) {
                  minutes--;
                  seconds=59;
                 }
             else {
                  seconds--;
                 }
           }

   public boolean isRunning(){
           return timer.isRunning();
          }
          
   public void restart(){
        minutes=30;
        seconds=0; 
        // A running timer keeps its phase; a stopped one restarts and ticks at once.
        if(!timer.isRunning()) {          
            timer.restart();  
           }
          
           JQuest.timerField.setForeground(Color.black);
          }

  public void stop(){
          timer.stop();  
          }

}
