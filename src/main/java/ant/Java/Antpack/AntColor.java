/*
 * Two fixed colour instances, RED and BLACK, compared by their name string through
 * equals(AntColor).
 */
package ant.Java.Antpack;

public class AntColor {
  
  private String col;

  public static final AntColor RED = new AntColor("RED");
  public static final AntColor BLACK = new AntColor("BLACK");

  private AntColor(String col) {
    this.col = col;
  }

  public String currentColor() {
    return col;
  }

  public boolean equals(AntColor c) {
    return col.equals(c.currentColor());
  }
}
