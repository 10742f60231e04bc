// Stand-in for an obfuscated item-stream type (not served): what app.paging.CountedSource hands out.
package od

interface f_2<out T>
