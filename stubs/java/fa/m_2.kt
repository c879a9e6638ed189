/** ViewPager2 as app.util2.Adapter's page-click kind drives it: its current item, whether user input is enabled (t, a private field there), and e, setCurrentItem's internal form. A plain declaration. */
package fa

abstract class m_2 {
    abstract val currentItem: Int
    abstract val t: Boolean
    abstract fun e(item: Int, smoothScroll: Boolean)
}
