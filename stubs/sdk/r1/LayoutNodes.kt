// Stand-in for Compose's internal layout-node names (not served): a placed wrapper (t_2) and the
// layout node it belongs to (g, a j_2).
package r1

interface j_2

interface t_2 {
    val g: j_2
}
