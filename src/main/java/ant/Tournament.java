package ant;

import ant.Java.Tournament.AntTournament;

import java.io.File;

/**
 * Runs a tournament between two ant programs on one world.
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

        // The positional order here is red, black, world.
        File redfile = new File(args[i]);
        File blackfile = new File(args[i+1]);
        File worldfile = new File(args[i+2]);

        AntTournament tournament =
                new AntTournament(redfile, blackfile, worldfile);

        tournament.runTournament(rounds);
        // Results are written twice, as text and then as HTML.
        tournament.output("text");
        tournament.output("HTML");
    }
}
