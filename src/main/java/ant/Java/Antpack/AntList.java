/*
 * Fixed-size array of ants indexed by id; new_ant stores each ant at slot ID, so ids must lie in 0
 * to totalnum-1.
 */
package ant.Java.Antpack;

public class AntList{

  private Ant[] theAntlist;
  private int totalAnts;

  public AntList(int totalnum){
    theAntlist = new Ant[totalnum];
    totalAnts = totalnum;
  }

  public void new_ant(int ID, AntColor col, int x, int y){
    theAntlist[ID] = new Ant(ID, col, x, y);

  }

  public Ant get_ant(int ID){
    return theAntlist[ID];
  }

  public int length(){
    return theAntlist.length;
  }

  public int getAntNumber() {
    return totalAnts;
  }
}
