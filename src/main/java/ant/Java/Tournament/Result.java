/*
 * Ranks ants by total food and writes the ranking, plus one match table per world, to the console,
 * result.txt and results.html. setResult and then sortResult must run before any output method,
 * because only sortResult fills winners. theresult is indexed [world][red ant][black ant][0 for
 * red food, 1 for black food]. Each table cell shows red food minus black food for the row ant
 * playing red against the column ant playing black.
 */
package ant.Java.Tournament;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;

public class Result {

    /**
     * The order of these arrays fixes the indices used in theresult and antresult.
     */
    private File[] worlds;
    private File[] ants;

    private File resultdir;
    private int[][][][] theresult;
    /**
     * One row per ant: [0] is the total score as a decimal string and [1] is the ant file's name;
     * sortResult orders the rows from highest to lowest score.
     */
    private String[][] winners;
    private int[] antresult;

    /*
     *  The worlds and ants should be an array of file,
     * result should be an int[number of worlds][number of ants][number of ants][2];
     *  resultdir should be the output directory of the result that should
     * be organised in this format
     *   - dirname
     *     - result.txt
     *     - results.html
     */
    public Result(File[] worlds, File[] ants, File resultdir) {
        this.worlds = worlds;
        this.ants = ants;
        this.resultdir = resultdir;
        this.winners = new String[this.ants.length][2];
        // Replaced by the array passed to setResult.
        this.antresult = new int[this.ants.length];
    }

    /* this method should be called by the tournament class to input the result
     * of the tournament
     */
    public void setResult(int[][][][] result, int[] antresult) {
        // Keeps the caller's arrays by reference; nothing is copied here.
        this.theresult = result;
        this.antresult = antresult;
    }

    /* this method should be called first after setResult, so that the result
     * of the tournament will be sorted for output.
     */
    public void sortResult() {

        // Pairs each ant's file name with its score string before sorting.
        for (int i = 0; i < ants.length; i++) {
            System.out.println("the result for ant number" + i + " antname " + ants[i].getName() + "is " + antresult[i]);
            winners[i][1] = ants[i].getName();
            winners[i][0] = "" + antresult[i];
        }

        // Descending insertion sort. The strict < keeps tied ants in their original order: scores
        // 5, 9, 5 for ants 0, 1, 2 become 9 (ant 1), 5 (ant 0), 5 (ant 2).
        for (int i = 1; i < ants.length; i++) {
            int score = Integer.parseInt(winners[i][0]);
            // The row reference is saved because shifting overwrites slot i.
            String[] temp = winners[i];

            int j = i - 1;

            while (j >= 0 && Integer.parseInt(winners[j][0]) < score) {
                winners[j + 1] = winners[j];

                j--;
            }
            winners[j + 1] = temp;
        }
    }

    public void printResult() {
        System.out.println();
        for (int i = 0; i < ants.length; i++) {
            System.out.println(winners[i][1] + "        " + winners[i][0]);
        }

    }

    /**
     * Prints n spaces; zero or a negative n prints nothing, so an over-long name just gets no
     * padding.
     */
    private void moveSpace(int n, PrintWriter pw) {
        for (int i = 0; i < n; i++) {
            pw.print(" ");
        }
    }

    public void outputText() {

        try {
            // Creates or overwrites result.txt inside resultdir.
            PrintWriter pw = new PrintWriter(new BufferedWriter(new FileWriter(new File(resultdir + "/result.txt"))));
            pw.println("\n\n");
            pw.println("Winter 2005, Ant OLYMPICS\n\n");
            pw.println("The Results Summary of the Ant Competition: \n");
            for (int i = 0; i < ants.length; i++) {
                pw.print(" " + (i + 1) + ". " + winners[i][1]);
                // Pads the name to 30 characters so the scores line up in one column.
                moveSpace(30 - winners[i][1].length(), pw);
                pw.println(winners[i][0]);
            }
            pw.println("\n\nDetails:\n\n");
            for (int i = 0; i < worlds.length; i++) {
                pw.println(worlds[i].getName());
                // Indents the header of ant names past the row labels, which are padded to 23
                // characters below.
                moveSpace(24, pw);
                for (int m = 0; m < ants.length; m++) {

                    pw.print(ants[m].getName() + "  ");
                }
                pw.println();
                for (int j = 0; j < ants.length; j++) {
                    pw.print(ants[j].getName());
                    moveSpace(23 - ants[j].getName().length(), pw);

                    for (int k = 0; k < ants.length; k++) {

                        // An ant never plays itself, so the diagonal cell is left blank, sized by
                        // name length and parity.
                        if (k == j) {
                            if (ants[k].getName().length() % 2 != 0) {
                                moveSpace(ants[k].getName().length() + 1, pw);
                            } else {
                                moveSpace(ants[k].getName().length() + 2, pw);
                            }
                        } else {
                            // Red minus black food, e.g. 12 against 5 gives 7; it is negative when
                            // black gathered more.
                            int score = theresult[i][j][k][0] - theresult[i][j][k][1];
                            String tempstring = "" + score;
                            // Padding depends on the digit count, minus sign included. For a
                            // six-letter column name, each case fills eight characters, the
                            // header's name plus its two spaces: one digit gives 4+1+3.
                            if (tempstring.length() == 1) {
                                moveSpace(1 + ants[k].getName().length() / 2, pw);
                                pw.print(score);
                                moveSpace(ants[k].getName().length() / 2, pw);
                            } else if (tempstring.length() == 2) {
                                moveSpace(ants[k].getName().length() / 2, pw);
                                pw.print(score);
                                moveSpace(ants[k].getName().length() / 2, pw);
                            } else if (tempstring.length() == 3) {
                                moveSpace(ants[k].getName().length() / 2, pw);
                                pw.print(score);
                                moveSpace(ants[k].getName().length() / 2 - 1, pw);
                            } else {
                                moveSpace(ants[k].getName().length() / 2 - 1, pw);
                                pw.print(score);
                                moveSpace(ants[k].getName().length() / 2 - 1, pw);
                            }
                        }
                    }
                    pw.println();
                }
                pw.println("\n\n\n");

            }
            pw.close();
        } catch (Exception ex) {
            ex.printStackTrace();
            System.out.println("Could not create Text file");
        }

    }

    public void outputHTML() {
        try {
            // Creates or overwrites results.html inside resultdir.
            PrintWriter pw = new PrintWriter(new BufferedWriter(new FileWriter(new File(resultdir + "/results.html"))));
            pw.println("<html> \n<head> \n<title>Result of the Ant Tournament</title>\n</head> \n<body bgcolor=\"lightgray\"> \n\n<center><h1>Winter 2005, Ant Olympics</h1>\n\n\n<h2>Results Summary</h2> \n</center>\n");
            pw.println("<table border=1 cellpadding=3 align=\"center\">");
            pw.println("<tr>\n<td></td>\n<td>\n<center>Ant Name</center>\n</td>\n<td>Food Collected</td>\n</tr>");
            for (int i = 0; i < ants.length; i++) {
                pw.println("<tr>");
                pw.println("<td>" + (i + 1) + "</td>\n<td>");
                // Only the top-ranked row is set in bold.
                if (i == 0) {

                    pw.print("<b>" + winners[i][1] + "</td>");
                    pw.println("<td><b><center>" + winners[i][0] + "</center></b></td>\n</tr>");
                } else {
                    pw.println(winners[i][1] + "</td>");
                    pw.println("<td><center>" + winners[i][0] + "</center></td>\n</tr>");
                }

            }
            pw.println("</table>");
            pw.println("\n\n<h2>Details:</h2>\n");
            pw.println("<font face=\"arial\">\n");
            for (int i = 0; i < worlds.length; i++) {
                pw.println("<h3><center>" + worlds[i].getName() + "</h3></center>");
                pw.println("<table border=1 cellpadding=2>");
                pw.println("<tr><td></td>");

                for (int m = 0; m < ants.length; m++) {

                    pw.print("<td bgcolor=\"pink\"><small><b>" + ants[m].getName() + "</b></small></td>\n");
                }
                pw.println("</tr>");
                for (int j = 0; j < ants.length; j++) {
                    pw.println("<tr>\n<td bgcolor=\"grey\"><small><b>" + ants[j].getName() + "</b></small></td>");

                    for (int k = 0; k < ants.length; k++) {
                        pw.println("<td align=\"center\">");

                        // The diagonal cell stays empty because an ant never plays itself.
                        if (k == j) {
                            pw.println("</td>");
                        } else {
                            // Same red-minus-black difference as in the text table.
                            int score = theresult[i][j][k][0] - theresult[i][j][k][1];
                            pw.println(score + "</td>");
                        }
                    }
                    pw.println("</tr>");
                }
                pw.println("</td>\n\n</table>\n<p><br>");
            }
            pw.println("</font>\n\n</body>\n</html>");
            pw.close();
        } catch (Exception ex) {
            ex.printStackTrace();
            System.out.println("Could not create Text file");
        }

    }
}
