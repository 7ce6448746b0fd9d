/*
 * Supplies ViewPager pages, each showing one image resource with its title, both taken from
 * parallel lists by page position. Pages are inflated and inserted on demand, then removed by the
 * same view object, which also serves as the page key.
 */
package app.dialog2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.applovin.sdk.R

class ImagePagerAdapter (private val context: Context, private val images: List<Int>,private val titles:List<String>) : PagerAdapter() {

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflating with a null root ignores the container's layout params; the view is attached
        // by addView below.
        val itemView = inflater.inflate(2131558531, null)
        val imageView = itemView.findViewById<ImageView>(R.id.image)
        imageView.setImageResource(images[position])
        val title=itemView.findViewById<TextView>(R.id.title)
        // Titles must hold at least as many entries as images, since the page count comes from
        // images alone.
        title.text=titles[position]
        (container as ViewPager).addView(itemView, 0)
        return itemView
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        (container as ViewPager).removeView(obj as View)
    }

    override fun getCount() = images.size

    override fun isViewFromObject(view: View, obj: Any) = view == obj

}
