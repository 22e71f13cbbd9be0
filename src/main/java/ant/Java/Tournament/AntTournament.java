package ant.Java.Tournament;

import ant.Java.Antpack.AntColor;
import ant.Java.Worldpack.World;

import java.io.File;

/**
 * Plays every ordered pair of distinct ant files on every world. Each pair therefore meets twice
 * per world, with colours swapped.
 */
public class AntTournament {

    private Result resultshower;
    /* the tournament class runs the whole tournament;
     * the result of the tournament will be stored in the result array which have
     * a 4-D format int[world][ant][ant][score]
     */
    private File outputdir;
    private File[] worldfiles;
    private File[] antfiles;
    private int result[][][][];
    private int antresult[];

    public AntTournament(File wfdir, File afdir, File outputdir) {
        // listFiles() returns null when the path is not a readable directory, and the lengths read
        // below then throw NullPointerException.
        this.worldfiles = wfdir.listFiles();
        this.antfiles = afdir.listFiles();
        this.outputdir = outputdir;
        resultshower = new Result(this.worldfiles, this.antfiles, outputdir);
        this.antresult = new int[this.antfiles.length];
        this.result = new int[this.worldfiles.length][this.antfiles.length][this.antfiles.length][2];
    }

    public void runTournament(int turns) {
        // for every world
        int numofworlds = worldfiles.length;
        int numofants = antfiles.length;

        // Totals are cleared so that a repeated call does not add onto the previous run.
        for (int i = 0; i < numofants; i++) {
            this.antresult[i] = 0;
        }
        for (int i = 0; i < numofworlds; i++) {
            File currentworld = worldfiles[i];
            // for every ant
            for (int j = 0; j < numofants; j++) {
                File redant = antfiles[j];
                for (int k = 0; k < numofants; k++) {
                    if (j != k) {
                        File blackant = antfiles[k];
                        try {
                            World theworld = new World(currentworld, redant, blackant);
                            // run theworld for all turns
                            for (int t = 0; t < turns; t++) {
                                theworld.ant_list_loop(t, false, false, false);
                            }
                            int redscore = theworld.getfoodval(AntColor.RED);
                            int blackscore = theworld.getfoodval(AntColor.BLACK);
                            this.result[i][j][k][0] = redscore;
                            this.result[i][j][k][1] = blackscore;
                            this.antresult[j] += redscore;
                            this.antresult[k] += blackscore;
                        } catch (Exception ex) {
                            // A file that can't be played stops the tournament, so no ranking
                            // goes out without its matches.
                            throw new IllegalStateException("Could not play " + redant.getName() + " against "
                                    + blackant.getName() + " on " + currentworld.getName(), ex);
                        }
                    }

                }

            }

        }
        // pass the result on to the result class.

        this.resultshower.setResult(this.result, this.antresult);
        this.resultshower.sortResult();

    }

    /**
     * type is matched ignoring case, and any other value writes nothing. Call this after
     * runTournament, because the ranking is only filled in by sortResult.
     */
    public void output(String type) {
        if (type.equalsIgnoreCase("text")) {
            this.resultshower.outputText();
        } else if (type.equalsIgnoreCase("HTML")) {
            this.resultshower.outputHTML();
        } else if (type.equalsIgnoreCase("print")) {
            this.resultshower.printResult();
        }

    }
}
