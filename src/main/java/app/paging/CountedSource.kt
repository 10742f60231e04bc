package app.paging

import od.f_2

/**
 * Source of items of type [T] together with their number.
 */
interface CountedSource<T> {
    fun getItems(): f_2<T>
    val count: Int
}
