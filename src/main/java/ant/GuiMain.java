/*
 * Builds a Swing window that loads a world file and two ant program files through file choosers,
 * shows the world in a scroll pane, and steps it round by round with play, pause, stop, speed and
 * zoom controls. All state sits in static fields shared by the event thread, which runs the button
 * handlers, and the main thread, which stays in runGame's loop once the window is shown. initWorld
 * and each round of runGame hold the class lock, so a rebuild never lands in the middle of a
 * round. A world is built only once all three files are chosen, and every caller removes the
 * current scroll pane before initWorld adds a new one.
 */
package ant;

import ant.Java.Antpack.AntColor;
import ant.Java.Worldpack.World;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSlider;
import javax.swing.JTextArea;
import javax.swing.JViewport;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class GuiMain
{

	/**
	 * Counts rounds since the counters were last refreshed in checkSpeednPrint; it is reset to 0
	 * each time it passes the threshold for the current speed band.
	 */
	public static int painter;
	
	/**
	 * Size in pixels handed to initHexworld; the world's preferred size is 1.25 times this wide
	 * and 1.05 times this high, so 650 gives 812 by 682.
	 */
	public static double panelsize;
	
	// For controlling the simulation
	public static volatile int speed;
	/**
	 * Raw slider value, 1 to 100, which picks how often checkSpeednPrint refreshes the counters.
	 */
	public static int currentspeed;
	/**
	 * Round number that runGame advances; initWorld resets it to 0.
	 */
	public static int index;
	public static volatile boolean paused = false;	// flag to know if game is paused
	public static boolean stopped = false;
	/**
	 * True while a game is running; Play sets it, while initWorld and the final round clear it.
	 */
	public static volatile boolean played = false;
	/**
	 * Set after the final round so that the next Play rebuilds the world before starting again.
	 */
	public static boolean done = false;
	public static boolean gui = false;

	/**
	 * The slider's range and starting position.
	 */
	final static int SPEED_MIN = 1;
	final static int SPEED_MAX = 100;
	final static int SPEED_INIT = 20;	
	
	// for trace of the simulation
	public static boolean mapd = false;
	/**
	 * These flags go unchanged into every ant_list_loop call and stay false in this window.
	 */
	public static boolean deb = false;
	public static boolean trace = false;	
	
	// java stuff
	public static World theworld;
	/**
	 * The three input files chosen with the load buttons; initWorld builds nothing until none of
	 * them is null.
	 */
	public static File worldfile;
	public static File redfile;
	public static File blackfile;
	public static File outputfile;
	public static Container contentPane;
	/**
	 * The pane now in the center of the window; each reload removes it before initWorld adds a new
	 * one.
	 */
	public static JScrollPane scrollworld;
	/**
	 * Holds the viewport across a zoom so the scroll position can be put back.
	 */
	public static JViewport theview;	
	/**
	 * Counter displays, written by printstuff and reset to "0" by initWorld.
	 */
	public static JTextArea roundnum;
	public static JTextArea rfoodval;
	public static JTextArea bfoodval;
	public static JTextArea worldlab;
	public static JTextArea redantlab;
	public static JTextArea blackantlab;
	public static JTextArea ralive;
	public static JTextArea balive;
	
	public static void main(String[] args)
	{
		// Setting variables
		painter = 0;
		speed = 8000000;
		// The slider listener runs only when the slider moves, so currentspeed starts at 50 rather
		// than the slider's 20; 50 is in the band that refreshes the counters every round.
		currentspeed = 50;
        gui = true;
		
        // Set look and feel of window
		JFrame.setDefaultLookAndFeelDecorated(true);
		JFrame f = new JFrame("Sam's Ant Simulator");
		
		panelsize = 650;
		// Bring the window to the center of screen
		f.setLocationRelativeTo(null);
		
		f.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

		contentPane = f.getContentPane(); 
		
		// Speed Slider
		JSlider speedSlider = new JSlider(JSlider.HORIZONTAL,SPEED_MIN, SPEED_MAX, SPEED_INIT);
		speedSlider.addChangeListener(new SliderListener());
		// Spacing 49 from a minimum of 1 puts labels at 1, 50 and 99.
		speedSlider.setMajorTickSpacing(49);
		speedSlider.setPaintLabels(true); 
		
		// Play, Pause, Stop buttons
		JPanel buttonPanel = new JPanel();
		JButton playButton = new JButton("Play");
		JButton pauseButton = new JButton("Pause");
		JButton stopButton = new JButton("Stop");
		JButton zoomIn = new JButton("Zoom In");
		JButton zoomOut = new JButton("Zoom Out");		
		buttonPanel.add(playButton);
		buttonPanel.add(pauseButton);
		buttonPanel.add(stopButton);
		JLabel speedlab = new JLabel("Speed");
		buttonPanel.add(speedlab);
		buttonPanel.add(speedSlider);
		buttonPanel.add(zoomIn);
		buttonPanel.add(zoomOut);

		// Buttons for file browsing
		JButton worldButton = new JButton("Load World");
		JButton redantButton = new JButton("Load RedAnt");
		JButton blackantButton = new JButton("Load BlackAnt");
		worldlab = new JTextArea(1,9);
		redantlab = new JTextArea(1,6);
		blackantlab = new JTextArea(1,6);		
		JPanel filePanel = new JPanel();
		filePanel.add(worldButton);
		filePanel.add(worldlab);
		filePanel.add(redantButton);
		filePanel.add(redantlab);
		filePanel.add(blackantButton);
		filePanel.add(blackantlab);
		
		// Text Boxes to display round number and food values
		JLabel rn_text = new JLabel("Round ");
		JLabel rfv_text = new JLabel("Food collected by Red Ants");
		JLabel bfv_text = new JLabel("Food collected by Black Ants");		
		roundnum = new JTextArea(1, 3);
		rfoodval = new JTextArea(1,2);
		bfoodval = new JTextArea(1,2);
		JLabel ants_alive = new JLabel("Ants alive:");
		JLabel ralive_text = new JLabel("Red");
		JLabel balive_text = new JLabel("Black");
		ralive = new JTextArea(1,2);
		balive = new JTextArea(1,2);		
		JPanel infoPanel = new JPanel();
		
		infoPanel.add(rn_text);
		infoPanel.add(roundnum);
		infoPanel.add(rfv_text);
		infoPanel.add(rfoodval);
		infoPanel.add(bfv_text);
		infoPanel.add(bfoodval);
		infoPanel.add(ants_alive);
		infoPanel.add(ralive_text);
		infoPanel.add(ralive);
		infoPanel.add(balive_text);
		infoPanel.add(balive);
		
		JPanel statusPanel = new JPanel();
		statusPanel.setLayout(new BorderLayout());		
		statusPanel.add(filePanel, BorderLayout.NORTH);
		statusPanel.add(infoPanel, BorderLayout.SOUTH);			
		
		// Adding to the main panel
		contentPane.add(buttonPanel, BorderLayout.SOUTH);
		contentPane.add(statusPanel, BorderLayout.NORTH);
		
		// Zoom button handler
		zoomIn.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				// Nothing to zoom before a world is loaded. The viewport is saved and restored
				// around the resize.
				if(theworld == null)
					return;
				theview = scrollworld.getViewport();	
				
				// Each step grows the size by ten percent, so 650 becomes 715 and the world's hex
				// layout is rebuilt at the truncated value.
				panelsize = panelsize*1.1;
				theworld.initHexworld((int)panelsize);
				theworld.setPreferredSize(new Dimension((int)(panelsize+panelsize/4), (int)(panelsize+panelsize/20)));
				
				scrollworld.setViewport(theview);
			}
		});		
		
		zoomOut.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				if(theworld == null)
					return;
				theview = scrollworld.getViewport();

				panelsize = panelsize/1.1;
				theworld.initHexworld((int)panelsize);
				theworld.setPreferredSize(new Dimension((int)(panelsize+panelsize/4), (int)(panelsize+panelsize/20)));
				
				scrollworld.setViewport(theview);
			}
		});		
		
		// Pause button handler
		pauseButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				// Pause has no effect until Play has started a game; after that it toggles.
				if(!paused && played)
				    paused = true;
				else if(paused)
				    paused = false;
			}
		});		
		
		// Load world handler
		worldButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				JFileChooser chooser = new JFileChooser();
				if (chooser.showOpenDialog(contentPane) == JFileChooser.APPROVE_OPTION)
				{
					worldfile = chooser.getSelectedFile();					
					worldlab.setText(worldfile.getName());
					if(worldfile != null && redfile != null && blackfile != null)
					{
						try
						{
							// The old pane is removed first because initWorld adds a fresh one; if
							// parsing fails, initWorld puts this one back.
							contentPane.remove(scrollworld);
							initWorld();
						}
						catch(Exception e2)
						{
							// Anything initWorld lets through is only printed, and the window
							// keeps running.
							System.out.println("Some error occured");
						}
					}	
				}
			}
		});		
		
		// Load redant handler
		redantButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				JFileChooser chooser = new JFileChooser();
				if (chooser.showOpenDialog(contentPane) == JFileChooser.APPROVE_OPTION)
				{
					redfile = chooser.getSelectedFile();					
					redantlab.setText(redfile.getName());
					if(worldfile != null && redfile != null && blackfile != null)
					{
						try
						{
							contentPane.remove(scrollworld);
							initWorld();
						}
						catch(Exception e2)
						{
							System.out.println("Some error occured");
						}
					}	
				}
			}
		});	
		
		// Load BlackAnt handler
		blackantButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				JFileChooser chooser = new JFileChooser();
				if (chooser.showOpenDialog(contentPane) == JFileChooser.APPROVE_OPTION)
				{
					blackfile = chooser.getSelectedFile();					
					blackantlab.setText(blackfile.getName());
					if(worldfile != null && redfile != null && blackfile != null)
					{
						try
						{
							contentPane.remove(scrollworld);
							initWorld();
						}
						catch(Exception e2)
						{
							System.out.println("Some error occured");
						}
					}	
				}
			}
		});				
		
		// Play button handler
		playButton.addActionListener(new PlayActionListener());
		
		// Stop button handler
		stopButton.addActionListener(new StopActionListener());
		
		// Adding the world to the center of screen
		initWorld();
		
		// Scrollpane to hold world
		JLabel dummylab = new JLabel("tHe wOrLd");
		// Placeholder shown in the center until a world is loaded.
		JPanel dummypan = new JPanel();
		dummypan.add(dummylab);
		dummypan.setPreferredSize(new Dimension(650, 600));
		scrollworld = new JScrollPane(dummypan);
		scrollworld.setPreferredSize(new Dimension(650, 600));
		contentPane.add(scrollworld, BorderLayout.CENTER);
		
		
		f.pack();
		
		// Centered again after pack, once the frame's final size is known.
		f.setLocationRelativeTo(null);
		
		f.show();
		
		// Starting game automatically
		played = false;
		
		// The main thread stays in this loop for the life of the window; the buttons drive it only
		// through the shared flags.
		runGame();
		
	}

	/**
	 * Resets the counters and flags, then builds the world from the three chosen files and puts it
	 * in a new scroll pane. A RuntimeException from parsing puts the previous pane back and shows
	 * a dialog, while a missing or unreadable file prints its stack trace and ends the program.
	 */
	public static synchronized void initWorld()
	{
		// Check for file correctness
		if(!(worldfile == null || redfile == null || blackfile == null))
		{	
			try
			{
				index=0;
				// Clearing both flags makes runGame idle at round 0 until Play is pressed.
				paused=false;
				played=false;
				roundnum.setText("0");
				rfoodval.setText("0");
				bfoodval.setText("0");
				balive.setText("0");
				ralive.setText("0");
				theworld = new World(worldfile, redfile, blackfile);
				theworld.setPreferredSize(new Dimension((int)(panelsize+panelsize/4), (int)(panelsize+panelsize/20)));
				scrollworld  = new JScrollPane(theworld, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
			    scrollworld.setPreferredSize(new Dimension(600, 600));
				contentPane.add(scrollworld, BorderLayout.CENTER);
				// The pane is added to a window already on screen, so it must be laid out again
				// before it appears.
				contentPane.validate();
				contentPane.repaint();
			}
			catch (RuntimeException e)
			{
				// A file that can't be parsed: the old pane, which the callers removed, goes back.
				contentPane.add(scrollworld, BorderLayout.CENTER);
				JOptionPane.showMessageDialog(contentPane, "Some error occured: "+e);
			}
			catch (FileNotFoundException e)
			{
				System.out.println("Invalid file name. Please see StackTrace to correct the problem.");
				System.out.println();
				e.printStackTrace();
				System.exit(0);
			}
			catch (IOException e)
			{
				System.out.println("An IOException has occured. Please see StackTrace to correct the problem.");
				System.out.println();
				e.printStackTrace();
				System.exit(0);
			}
		}
	}
	
	/**
	 * Runs up to 100000 rounds; each pass of the loop either plays one round or, while idle,
	 * leaves the round number where it was.
	 */
	public static void runGame()
	{
		index = 0;
		while (index<=100000)
		{
			// A round holds the class lock, as initWorld does, so Play, Stop or a load on the event
			// thread never resets index or swaps the world in the middle of one.
			synchronized (GuiMain.class)
			{
				if (paused || !played)
				{
					// Paired with the increment below, this keeps index unchanged while paused or
					// not yet playing, so the loop spins in place.
					index--; 
				}
				else
				{	
					// Plays one round for every ant in the world.
					theworld.ant_list_loop(index,mapd,deb,trace);
				
					checkSpeednPrint();
				
					// Rounds are numbered from 0, so 99999 is the last of 100000.
					if(index == 99999)
					{
						// The counter and the dialog go to the event thread, so the lock is not held
						// while the dialog waits for OK.
						SwingUtilities.invokeLater(() -> roundnum.setText("100000"));
						int rf = theworld.getfoodval(AntColor.RED);
						int bf = theworld.getfoodval(AntColor.BLACK);
						int ra = theworld.aliveAnts(AntColor.RED);
						int ba = theworld.aliveAnts(AntColor.BLACK);
						String winner;
						// The winner is decided by food collected alone, and equal food is a tie;
						// ants still alive are only reported.
						if(rf>bf)
							winner = "     Winner: Red Ants    ";
						else if(bf>rf)
							winner = "     Winner: Black Ants    ";
						else
							winner = "          Its a tie!!       ";
						SwingUtilities.invokeLater(() -> JOptionPane.showMessageDialog(scrollworld, "           GAME OVER. \n"+winner+"\n  Food collected by red ants: "+rf+
								"\nFood collected by black ants: "+bf+"\n       Red ants still living: "+ra+"\n     Black ants still living: "+ba));
						// Clearing played sends the loop back to idling, and done makes the next
						// Play or Stop rebuild the world.
						done = true;
						played = false;
					}
				}
				index++;
			}
		}
	}
	
	public static void printstuff()
	{
		// Shows the number of the round just played, together with food and living ants for each
		// colour.
		roundnum.setText(""+index);								
		rfoodval.setText(""+theworld.getfoodval(AntColor.RED));
		bfoodval.setText(""+theworld.getfoodval(AntColor.BLACK));	
		balive.setText(""+theworld.aliveAnts(AntColor.BLACK));
		ralive.setText(""+theworld.aliveAnts(AntColor.RED));
	}
	
	/**
	 * Above speed 70 the counters are refreshed only after a number of rounds that grows with the
	 * speed: at 80, the threshold 80/3 = 26 is passed on the 27th round, and at 100 only every 501
	 * rounds. At 70 or below they are refreshed every round.
	 */
	public static void checkSpeednPrint()
	{
		// At high speeds the counters are only refreshed every few rounds
		if(currentspeed>70)
		{
			painter++;
			if(currentspeed<75)
			{
				if(painter>currentspeed/5)
				{
					painter=0;
					printstuff();
				}
			}
			else if(currentspeed<82)
			{
				if(painter>currentspeed/3)
				{
					painter=0;
					printstuff();
				}
			}
			else if(currentspeed<89)
			{
				if(painter>currentspeed/2)
				{
					painter=0;
					printstuff();
				}
			}
			else if(currentspeed<95)
			{
				if(painter>currentspeed)
				{
					painter=0;
					printstuff();
				}
			}
			else 
			{
				if(painter>currentspeed*5)
				{
					painter=0;
					printstuff();
				}	 
			}
			// The final round is always shown, whatever the painter count.
			if(index == 99999)
			{
				printstuff();
			}
		}
		else if(currentspeed<=75 || index == 99999)
		{
			printstuff();
		}
	}
	
	static class SliderListener implements ChangeListener
	{
		/**
		 * Turns slider value v into s = 101 - v, so faster settings give smaller s, then scales it
		 * by band: below 35 it becomes 0, otherwise it grows with the square or cube of s. For v =
		 * 50, s = 51 falls in the 45 to 69 band, giving 50 * 51^3 = 6632550.
		 */
		public void stateChanged(ChangeEvent e)
		{
			JSlider source = (JSlider) e.getSource();
			speed=source.getValue();
			currentspeed = speed;
			speed=-1*(speed-101);
			if(speed<35)
				speed=0;
			else if(speed<45)
				speed=10*speed*speed;
			else if(speed<70)
				speed=50*speed*speed*speed;
			else if(speed<90)
				speed=500*speed*speed*speed;
			else 
				speed=700*speed*speed*speed;
		}
	}
	
	public static class PlayActionListener implements ActionListener
	{
		public void actionPerformed(ActionEvent e) 
		{
			// The first Play after a load starts the game, and does nothing before one; once it is
			// done, Play rebuilds the world and starts again.
			if(!played && !done && theworld != null)
			{
				paused = false;
				played=true;
			}
			if(done)
			{
				done = false;
				paused = false;
				contentPane.remove(scrollworld);
				initWorld();
				played=true;
			}
		}
	}
	
	public static class StopActionListener implements ActionListener
	{
		public void actionPerformed(ActionEvent e)
		{
			// Both branches remove the pane and rebuild the world from the same three files, which
			// returns the game to round 0 and waits for Play.
			if(done)
			{	
				paused = false;
				contentPane.remove(scrollworld);
				initWorld();
			}
			else
			{	
				contentPane.remove(scrollworld);
				initWorld();
			}
		}
	}

}
