/*
 * Four fixed sense-direction instances compared by name string; InstructionList stores these same
 * four directions as the ints 0 to 3 instead.
 */
package ant.Java;

public class SensedDir{

  private String dir;
  
  public static final SensedDir HERE = new SensedDir("HERE");
  public static final SensedDir AHEAD = new SensedDir("AHEAD");
  public static final SensedDir LEFTAHEAD = new SensedDir("LEFTAHEAD");
  public static final SensedDir RIGHTAHEAD = new SensedDir("RIGHTAHEAD");

  private SensedDir(String dir) {
    this.dir = dir;
  }

  public String currentSD() {
    return dir;
  }

  public boolean equals(SensedDir sd) {
    return dir.equals(sd.currentSD());
  }
}
