/*
 * Holds one exam question: its text, option buttons, correct answer letters and matching
 * explanations, each kept in order.
 */
import java.util.Vector;

public class QuestionSet {

    public static final int numberOfOptions = 5;
    public StringBuffer question = new StringBuffer() ;
    public Vector options, ans, explanation ;
  
   public QuestionSet(){
        this.options = new Vector(numberOfOptions);
        this.ans = new Vector(numberOfOptions);
        this.explanation = new Vector(numberOfOptions);  
    }  
  }
