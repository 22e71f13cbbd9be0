/*
 * Two fixed Turn instances, LEFT and RIGHT, each holding its name.
 */
package ant.Java.Antpack;

public class Turn{
 
  private String lr;
  
  public static final Turn LEFT = new Turn("LEFT");
  public static final Turn RIGHT = new Turn("RIGHT");

  private Turn(String lr) {
    this.lr = lr;
  }

}
