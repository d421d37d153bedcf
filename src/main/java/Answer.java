/*
 * Holds one question's picks: a letter per selected option, else "null".
 */
import java.util.Vector;

public class Answer {

    public String type = null;
    public  Vector answerVector = null;

     public Answer(){
        answerVector = new Vector(QuestionSet.numberOfOptions);
      }

   }
