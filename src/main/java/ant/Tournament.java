package ant;

import ant.Java.Tournament.AntTournament;

import java.io.File;

/**
 * Runs a tournament between every ant program in a folder on every world in another folder.
 */
public class Tournament
{

    /** Runs a tournament
     *
     */
    public static void main(String[] args)
    {
        int i=0;
        int rounds=100000;

        /* File reading */
        while(args[i].charAt(0)=='-' )
        {
            // -rounds takes the next argument as the count, default 100000; other options are
            // skipped.
            if(args[i].equals("-rounds"))
            {
                i++;
                rounds=Integer.parseInt(args[i]);
            }
            i++;
        }

        // The positional order here is worlds folder, ants folder, output folder.
        File worldsdir = new File(args[i]);
        File antsdir = new File(args[i+1]);
        File outputdir = new File(args[i+2]);

        AntTournament tournament =
                new AntTournament(worldsdir, antsdir, outputdir);

        tournament.runTournament(rounds);
        // Results are written twice, as text and then as HTML.
        tournament.output("text");
        tournament.output("HTML");
    }
}
