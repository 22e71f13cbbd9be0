/*
 * Runs the simulation without a window: leading dash options switch on debug, map or trace output,
 * then four paths name the red ant file, the black ant file, the world and the output file. It
 * builds the world, plays 100000 rounds and writes the result to the output file.
 */
package ant;

import ant.Java.Worldpack.World;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public class Main 
{
    
    public static void main(String[] args)
    {
        // Ends up at the first argument that is not an option.
        int i=0;
        boolean mapd=false; 
        boolean deb=false;  
        boolean trace=false;
        
        /* File reading */
       
        while(i<args.length && args[i].charAt(0)=='-' )
        {
            if(args[i].equals("-debug"))
            {
                deb=true;
            }
            else if(args[i].equals("-map"))
            {
                mapd=true;
            }
            else if(args[i].equals("-trace"))
            {
                trace=true;
            }
            else
            {
                System.out.println("Option "+args[i]+" not recognized. Option ignored.");
            }
            i++;
        }
        // At least four paths must follow the options; for example "-map r b w out" leaves i at 1
        // with four arguments remaining.
        if(args.length-i<4)
        {
            System.err.println("Game execution failed.");
            System.err.println("Please specify the correct arguments.");
            System.err.flush();
            System.exit(1);
        }
        
       // Just some precautions
        if(deb && trace)
        {
            trace=false;
            System.out.println("-trace and -debug cannot be used at the same time. \nOption -trace is being ignored.");
        }
        
        if(deb && mapd)
        	mapd=false;
        else if(mapd && trace)
        	mapd=false;
        
        // The world is the third path, after the two ant files.
        File worldfile = new File(args[i+2]);
        File redfile = new File(args[i]);
        File blackfile = new File(args[i+1]);
        File outputfile = new File(args[i+3]);
        
        
        try
        {
	            World theworld = new World(worldfile, redfile, blackfile);
	            if(deb)
	            {	
	                System.err.println("random seed: "+12345);
	                System.err.flush();
	            }
	            // Round numbers run from 0 to 99999.
	            for(int i1=0; i1<100000;i1++)
	                theworld.ant_list_loop(i1,mapd,deb,trace);
	            theworld.getOutput(outputfile);
        }
        catch (FileNotFoundException e)
        {
            System.out.println("Invalid file name. Please see StackTrace to correct the problem.");
            System.out.println();
            e.printStackTrace();
            System.exit(1);
        }
        catch (IOException e)
        {
            System.out.println("An IOException has occured. Please see StackTrace to correct the problem.");
            System.out.println();
            e.printStackTrace();
            System.exit(1);
        }
        
        
    
    
    }

    
}
