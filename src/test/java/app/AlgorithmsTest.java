/*
 * Runs the sort routines and the console algorithms and compares them with known answers. Console
 * routines read System.in and print to System.out. The console helper feeds them a fixed input
 * string and captures what they print, so each assertion is an exact input-to-output pair. Some
 * routines keep static state, including the maze directions and minimum, the insertion-sort switch
 * and the permutation items and count. Tests set that state before a call so an earlier run cannot
 * leak into the result.
 */
package app;

import static org.junit.Assert.*;

import android.app.Application;

import com.led.flashlight.superbright.mutifunction.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

import app.core.ShortestPathApp;
import app.rating.GraphDialog;
import app.rating.RatingDialog;
import app.utils.DeviceHelper;
import briviza.integratingsphere.chandeliers.utilizationfactor.ownwardFluxpBut;
import brideren.script.astGroundServic;
import less.landscapelightlamp.microwireboard.subcircuit.designdatabase.blClmnTransnRec;
import make.cycleskipping.conductorwidth.grillelamplight.delegate.BinderOutzActiv;
import make.cycleskipping.conductorwidth.grillelamplight.delegate.nBlockDiagramAc;
import make.cycleskipping.conductorwidth.grillelamplight.delegate.nRuleCheckingIn;
import most.spectrum.ratedpowerofatypeoflamp.i.CStageResinCHav;
import most.spectrum.ratedpowerofatypeoflamp.i.LampCupaActivit;
import most.spectrum.ratedpowerofatypeoflamp.i.inCasestReceive;
import sorting.*;
import sysavia.aromaticpolyamidepaper.regulartransmission.threecolumntransformerthrclntrans.specularreflection.JustifiedTextView;

/** The sort routines and the console algorithms. */
@RunWith(RobolectricTestRunner.class)
public class AlgorithmsTest {

    /** Runs a console routine with the given standard input and returns what it printed. */
    static String console(String in, Runnable routine) {
        // Saves both standard streams and swaps in a byte-array input and a capturing output. The
        // finally block puts them back even when the routine throws, so later tests print to the
        // real console.
        InputStream oldIn = System.in;
        PrintStream oldOut = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setIn(new ByteArrayInputStream(in.getBytes()));
        // Auto-flush is on, so each println reaches the buffer before it is read.
        System.setOut(new PrintStream(out, true));
        try {
            routine.run();
        } finally {
            System.setIn(oldIn);
            System.setOut(oldOut);
        }
        return out.toString();
    }

    @Test
    public void appArraySortsAndMazeSolverGoesAroundTheWall() {
        Application app = TestDevice.setUp(true);
        // Sorts the app's own resource array in place; the expected result is that array in
        // ascending order.
        int[] values = app.getResources().getIntArray(R.array.data_quick_sort);
        QuickSort.quickSort(values);
        assertArrayEquals(new int[]{1, 2, 4, 7, 8, 9}, values);

        // 1 is a wall: from (0,0) to (2,0) the path goes round the end of row 1, 6 steps, not 2.
        ShortestPathApp.directions = new int[][]{{0, 1}, {1, 0}, {0, -1}, {-1, 0}};
        // minSteps keeps the best length found so far across calls, so it is reset, or an earlier
        // shorter answer would be printed.
        ShortestPathApp.minSteps = Integer.MAX_VALUE;
        // Input is the grid size, three grid rows, then the start row and column followed by the
        // target row and column.
        assertEquals("6\n", console("3 3\n0 0 0\n1 1 0\n0 0 0\n0 0 2 0\n", () -> ShortestPathApp.solve(null)));
    }

    @Test
    public void sortRoutinesOnEdgeInputs() {
        // sortIfEnabled only sorts while this static switch is on; it is switched off again at the
        // end.
        InsertionSort.enabled = true;
        // Edge cases: empty, one element, two swapped, already sorted, duplicates with negatives,
        // and fully reversed.
        int[][] inputs = {{}, {5}, {2, 1}, {1, 2, 3}, {3, -1, 2, 3, -1, 0, 7, 2}, {9, 8, 7, 6, 5, 4, 3, 2, 1, 0}};
        List<Consumer<int[]>> sorts = Arrays.asList(BubbleSort::bubbleSort, InsertionSort::sortIfEnabled,
                QuickSort::quickSort, SelectionSort::sortChecked, ShellSort::shellSort, TrianglePath::heapSort,
                DeviceHelper::sort);
        for (int s = 0; s < sorts.size(); s++) {
            for (int[] input : inputs) {
                // Each routine gets its own clone, so every routine sees the original input.
                // Arrays.sort on another clone gives the expected order, and the message names the
                // routine's index and the input.
                int[] expected = input.clone();
                Arrays.sort(expected);
                int[] actual = input.clone();
                sorts.get(s).accept(actual);
                assertArrayEquals("sort " + s + " of " + Arrays.toString(input), expected, actual);
            }
        }
        InsertionSort.enabled = false;
    }

    @Test
    public void consoleAlgorithmsPrintTheirAnswers() {
        // Directed weights: the direct edge 0->2 (10) loses to 0->1->2 (5 + 3).
        String graph = "3 3\n0 1 5\n1 2 3\n0 2 10\n";
        // Four implementations read the same graph, node and edge counts then one "from to weight"
        // per line. Each prints every node's distance from node 0, each followed by a space.
        assertEquals("0 5 8 ", console(graph, BinderOutzActiv::runShortestPaths));
        assertEquals("0 5 8 ", console(graph, nBlockDiagramAc::runShortestPaths));
        assertEquals("0 5 8 ", console(graph, () -> astGroundServic.readAndSolve(null)));
        assertEquals("0 5 8 ", console(graph, () -> CStageResinCHav.main(null)));
        // Undirected, lower-triangular; 0-2 is 9 directly but 7 through 1; "x" is no edge.
        assertEquals("7\n", console("3\n5\n9 2\n", () -> inCasestReceive.main(null)));
        // Rows give 1-0 as 5, 2-1 as 2 and 3-2 as 4, with the other pairs missing, so 0 to 3 can
        // only go 0-1-2-3: 5 + 2 + 4 = 11.
        assertEquals("11\n", console("4\n5\nx 2\nx x 4\n", () -> inCasestReceive.main(null)));
        // Breadth-first: nodes, edges, start, target, then edges; 1->3->4 beats 1->2->3->4.
        assertEquals("2\n", console("4 4 1 4\n1 2\n2 3\n3 4\n1 3\n", () -> GraphDialog.solveShortestPath(null)));
        // Start equal to target prints 0; a target no edge reaches prints -1.
        assertEquals("0\n", console("2 1 2 2\n1 2\n", () -> GraphDialog.solveShortestPath(null)));
        assertEquals("-1\n", console("3 1 1 3\n1 2\n", () -> GraphDialog.solveShortestPath(null)));
        // Row 1 inserted above (1,1) moves it to (2,1); the exchange then takes it from there.
        assertEquals(" Cell data in (1,1) moved to (3,3)\n",
                console("", () -> RatingDialog.applyCommands(new String[]{"IR 1 1", "EX 2 1 3 3"}, 1, 1)));
        // Best top-to-bottom sum in the triangle 1 / 2 3 / 4 5 6 is 1 + 3 + 6 = 10; the values on
        // that path follow, one per line.
        assertEquals("10\n1 \n3 \n6 \n", console("3\n1\n2 3\n4 5 6\n", () -> TrianglePath.main(null)));
        assertEquals("10\n10\n10\n", console("4", () -> blClmnTransnRec.main(null)));
        // The same routine prints "323.00" twice with no final newline for input 4, and a bare
        // "285" for 3.
        assertEquals("323.00\n323.00", console("4", () -> ownwardFluxpBut.printDiscountedPrice(null)));
        assertEquals("285\n", console("3", () -> ownwardFluxpBut.printDiscountedPrice(null)));
        // Input 3 gives an inverted pyramid of 5, 3 and 1 hashes, each row indented one more
        // space.
        assertEquals("#####\n ###\n  #\n", console("3", () -> JustifiedTextView.printPyramid(null)));
        assertEquals("Monday\n", console("", () -> {
            try {
                // main declares a checked exception, so it is rethrown unchecked, which a Runnable
                // lambda can do.
                QuickSort.main(null);
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }));
        // Letters A-F capped at 4, 2, 2, 1, 1, 3 copies: 101 words of five letters.
        String[] words = console("", () -> nRuleCheckingIn.main(null)).split("\n");
        assertEquals(101, words.length);
        assertEquals("DEFFF", words[0]);
        // The permutation routine reads static items and counts into a static field. Both are set
        // here, so the duplicate-containing input {1, 1, 2} lists each distinct ordering once and
        // the count ends at 3.
        LampCupaActivit.items = new int[]{1, 1, 2};
        LampCupaActivit.count = 0;
        assertEquals("[1, 1, 2]\n[1, 2, 1]\n[2, 1, 1]\n3\n", console("", () -> LampCupaActivit.main(null)));
    }
}
