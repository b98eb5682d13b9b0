// Stand-in for an R8-named SDK object (not used here) that the merged lambda w_2 only checks for null.
package qh;

public class a_2 {
}
