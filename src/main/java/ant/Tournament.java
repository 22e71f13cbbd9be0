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
        while(i<args.length && args[i].charAt(0)=='-' )
        {
            // -rounds takes the next argument as the count, default 100000; other options are
            // skipped. A missing or non-numeric count leaves rounds at -1, for the usage below.
            if(args[i].equals("-rounds"))
            {
                i++;
                rounds=i<args.length && args[i].matches("[0-9]+") ? Integer.parseInt(args[i]) : -1;
            }
            i++;
        }
        if(rounds<0 || args.length-i<3)
        {
            System.err.println("Usage: ant.Tournament [-rounds N] WORLDS_DIR ANTS_DIR OUTPUT_DIR");
            System.exit(1);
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
