/*
 * A FrameLayout subclass whose two-argument constructor, when the static enabled flag is set,
 * reads a directed weighted graph from standard input and prints the shortest distance from node 0
 * to each node. main builds an n-by-n matrix with 0 on the diagonal and infinity elsewhere, fills
 * in m edges, and seeds distances from row 0. It then passes the arrays to runDijkstra, which
 * updates distances in place before main prints them.
 */
package most.spectrum.ratedpowerofatypeoflamp.i;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.Scanner;

/**
 * Implementation of Dijkstra's algorithm
 */
public class CStageResinCHav extends FrameLayout {
    /**
     * Half of Integer.MAX_VALUE, so adding two such values still fits in an int.
     */
    public static int infinity = Integer.MAX_VALUE / 2;
    public String hint = "drop point";
    public static boolean enabled;

    public CStageResinCHav(Context context) {
        super(context);
    }

    public final boolean isDemoEnabled() {
        return  enabled ;
    }

    public CStageResinCHav(Context context, AttributeSet attrs) {
        super(context, attrs);
        if( isDemoEnabled() )
            main(null);
    }

    public CStageResinCHav(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Relaxes the distances from node 0 over the adjacency matrix.
     */
    public static void runDijkstra(int n, int[][] dists, int[] distances, boolean[] visited) {
        // c keeps its value between rounds, so if no unvisited node is below infinity, the
        // previous choice is marked and relaxed again.
        int c = 0;
        for (int i = 0; i < n; i++) {
            int mind = infinity;
            for (int j = 0; j < n; j++) {
                if (!visited[j] && distances[j] < mind) {
                    mind = distances[j];
                    c = j;
                }
            }
            visited[c] = true;
            for (int j = 0; j < n; j++) {
                // Example: edges 0 to 1 weight 4, 0 to 2 weight 1 and 2 to 1 weight 2 start
                // distances at [0, 4, 1]; picking node 2 lowers node 1 to 3, and main prints "0 3
                // 1 ".
                if (dists[c][j] < infinity) {
                    if (distances[j] > distances[c] + dists[c][j]) {
                        distances[j] = distances[c] + dists[c][j];
                    }
                }
            }
        }
    }

    public static void main(String[] args) {
        Scanner scan = new Scanner(System.in);
        int n = scan.nextInt();
        int m = scan.nextInt();
        int[][] dist = new int[n][n];
        for (int i = 0; i < n; i++) {
            for (int j = 0; j < n; j++)
                if (i == j)
                    dist[i][j] = 0;
                else
                    dist[i][j] = infinity;
        }
        scan.nextLine();
        for (int i = 0; i < m; i++) {
            String numStr = scan.nextLine();
            String[] nums = numStr.split(" ");
            // Each line reads "from to weight"; edges are one-way, and a repeated pair keeps the
            // last weight read.
            dist[Integer.parseInt(nums[0])][Integer.parseInt(nums[1])] = Integer.parseInt(nums[2]);
        }
        int[] distances = new int[n];
        for (int i = 0; i < n; i++) {
            distances[i] = dist[0][i];
        }
        boolean[] visit = new boolean[n];
        visit[0] = true;
        runDijkstra(n, dist, distances, visit);

        for (int i = 0; i < n; i++) {
            System.out.print(distances[i] + " ");
        }
    }
}
