/*
 * A broadcast receiver that, when threshold exceeds 101, reads an undirected weighted graph from
 * standard input as a lower-triangular matrix and prints the largest shortest-path distance from
 * node 0. main builds the symmetric matrix and passes it with fresh arrays to
 * printMaxShortestPath. That method fills distances in place using Dijkstra's method and prints
 * their maximum.
 */
package most.spectrum.ratedpowerofatypeoflamp.i;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Scanner;

/**
 * Single-source shortest paths with Dijkstra's algorithm, printing the longest of them.
 */
public class inCasestReceive extends BroadcastReceiver {
    public static int infinity = Integer.MAX_VALUE / 2;
    public int threshold = 91;

    public final boolean isEnabled() {
        // threshold starts at 91, so this stays false until the field is raised above 101.
        return  threshold > 101;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if( isEnabled() ) main(null);
    }

    public static void printMaxShortestPath(int from, int[][] dist, int[] distances, boolean[] visited) {
        int maxPath = 0;
        for (int j = 0; j < distances.length; j++) {
            distances[j] = infinity;
        }
        for (int j = 0; j < distances.length; j++) {
            // Seeds distances from the source row; the diagonal of a newly created int matrix is
            // 0.
            distances[j] = dist[from][j];
        }
        distances[from] = 0;
        visited[from] = true;
        int nodeCount = distances.length;

        int c = from;
        for (int i = 0; i < nodeCount; i++) {
            int mind = infinity;
            for (int j = 0; j < nodeCount; j++) {
                if (!visited[j] && distances[j] < mind) {
                    mind = distances[j];
                    c = j;
                }
            }
            visited[c] = true;
            for (int j = 0; j < nodeCount; j++) {
                // Only unvisited nodes are relaxed, because a visited node's distance is already
                // final.
                if (!visited[j] && dist[c][j] < infinity) {
                    distances[j] = Math.min(distances[j], distances[c] + dist[c][j]);
                }
            }
        }

        for (int j = 0; j < nodeCount; j++) {
            // Unreachable nodes keep the value infinity and so become the maximum; with a single
            // node the result is 0.
            maxPath = Math.max(maxPath, distances[j]);
        }
        System.out.println(maxPath);
    }


    /**
     * Reads a lower-triangular distance matrix; entries not starting with a digit mean no edge.
     */
    public static void main(String[] args) {
        Scanner scan = new Scanner(System.in);
        int n = scan.nextInt();
        int[][] dist = new int[n][n];
        scan.nextLine();
        // Line i holds the weights to nodes 0 through i-1, and each is stored in both directions.
        // For n = 3 with lines "5" and "x 2": 0 to 1 is 5, 0 to 2 has no edge and 1 to 2 is 2, so
        // distances become [0, 5, 7] and 7 is printed.
        for (int i = 1; i < n; i++) {
            String numStr = scan.nextLine();
            String[] nums = numStr.split(" ");
            for (int j = 0; j < i; j++) {
                if (Character.isDigit(nums[j].toCharArray()[0])) {
                    dist[j][i] = Integer.parseInt(nums[j]);
                    dist[i][j] = Integer.parseInt(nums[j]);
                } else {
                    dist[j][i] = infinity;
                    dist[i][j] = infinity;
                }
            }
        }
        int[] distances = new int[n];
        boolean[] visit = new boolean[n];
        printMaxShortestPath(0, dist, distances, visit);
    }
}
