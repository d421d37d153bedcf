/*
 * Fills JQuest.questionNo with distinct random numbers from 1 to questionCount and leaves the
 * array sorted ascending; each new instance redraws all slots.
 */
import java.util.Random;

public  class RandomNumber {
 
   private  int bound,a_size;
   
   public RandomNumber() {
      a_size=JQuest.questionNo.length;
      bound=JQuest.questionCount;
      generateQuestionNumber();
   }

   public void generateQuestionNumber() {
      int count=0;
      Random rnd = new Random();
      
      // 1000 marks empty slots; being above any drawn number, it sorts to the end, so the filled
      // part stays ascending for the binary search.
      for(int k=0; k<a_size; k++) 
       JQuest.questionNo[k] = 1000;
        
      while(count<a_size){

         // nextInt(bound + 1) yields 0 to bound, so 0 is rejected to keep numbers from 1 to 60.
         int x = rnd.nextInt(bound + 1);
         if(x!=0 && !search(x)){ 
             JQuest.questionNo[count++]=x;
          }
       } 
      sort();
   }

   public boolean search(int search) {
        boolean found = false;
        int min=0, max=a_size, mid;
        // Sorts first because the last draw was appended unsorted.
        sort();
        while(min <= max && !found) {
                  mid= (min+max)/2;
                 if(JQuest.questionNo[mid]==search)
                          found= true;
                 else if(JQuest.questionNo[mid] < search)
                          min= mid+1;
                 else
                          max=mid-1;
             }
      return found;
   }

  public void sort() {
        int temp=0;
        for (int i=0;i< a_size-1;i++){
                 for(int j=i+1;j<a_size;j++){
                     if(JQuest.questionNo[i]>JQuest.questionNo[j]) {
                                  temp=JQuest.questionNo[i];
                                  JQuest.questionNo[i]=JQuest.questionNo[j];
                                  JQuest.questionNo[j]=temp;
                                }
                            }
                 }
         }
    }
