/*
 * Shows step bitmaps in a RecyclerView, either plain or paired with optional subtitles, and opens
 * a fullscreen slider dialog when an image is tapped. bindPosition and getItemCount both use
 * titled items first and fall back to bitmaps. One reversed flag, set through setReversed,
 * controls both the corner rounding and the subtitle visibility of each row.
 */
package app.session.ui

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ImageItemBinding
import com.mibeno.footballforschools.data.model.content.StepData

class StepImageAdapter(
    private val bitmaps: List<Bitmap>? = null,
    private val fragmentManager: FragmentManager? = null,
    private val step: StepData? = null,
    private val pageIndex: Int = 0,
    private val items: List<Pair<Bitmap, String?>>? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Both bind paths turn this into the rounded argument as !reversed, so rows are rounded only
     * while it is false.
     */
    private var reversed = false

    fun bindPosition(holder: StepImageViewHolder, position: Int) {
        if (items != null) {
            // bindTitled inverts the flag itself before calling bindBitmap, so rounding here also
            // ends up as !reversed.
            holder.bindTitled(items[position], fragmentManager, step, pageIndex, reversed)
            return
        }
        if (bitmaps != null) {
            holder.bindBitmap(bitmaps[position], fragmentManager, step, pageIndex, !reversed)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StepImageViewHolder {
        val binding = ImageItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return StepImageViewHolder(binding)
    }

    /**
     * Only rows bound after this call pick up the new value; rows already shown keep their earlier
     * look.
     */
    fun setReversed(reversed: Boolean) {
        this.reversed = reversed
    }

    /**
     * Titled items decide the count when both lists are given, as they do the binding; with
     * neither, the adapter is empty.
     */
    override fun getItemCount(): Int {
        if (items != null) {
            return items.size
        }
        if (bitmaps != null) {
            return bitmaps.size
        }
        return 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindPosition(holder as StepImageViewHolder, position)
    }

    class StepImageViewHolder(private val binding: ImageItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bindBitmap(bitmap: Bitmap, fragmentManager: FragmentManager?, data: StepData?, position: Int, rounded: Boolean) {
            val imgTemplate = binding.imgTemplate
            val context = imgTemplate.context
            val drawable: Drawable
            if (rounded) {
                drawable = RoundedBitmapDrawableFactory.create(context.resources, bitmap).apply {
                    // Converts 15 dp to pixels using the screen density, so a density of 2.0 gives
                    // a radius of 30 pixels.
                    setCornerRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15.0f, context.resources?.displayMetrics))
                }
            } else {
                drawable = BitmapDrawable(context.resources, bitmap)
            }
            imgTemplate.setImageDrawable(drawable)
            // bindingAdapterPosition is read at tap time, not at bind time, so the dialog gets the
            // row's current position, while position carries the page index.
            imgTemplate.setOnClickListener {
                if (fragmentManager != null && data != null) {
                    ImageSliderDialogFragment.newInstance(data, bindingAdapterPosition, position)
                        .show(fragmentManager, "fullscreen_images")
                }
            }
        }

        fun bindTitled(bitmap: Pair<Bitmap, String?>, fragmentManager: FragmentManager?, data: StepData?, position: Int, reversed: Boolean) {
            bindBitmap(bitmap.first, fragmentManager, data, position, !reversed)
            binding.imgSubtitle.apply {
                // A subtitle is shown only when it is non-blank and the adapter is not reversed;
                // otherwise the view is GONE and takes no space.
                setVisibility(if (!bitmap.second.isNullOrBlank() && !reversed) View.VISIBLE else View.GONE)
                // A null title becomes an empty string, which clears any text left from a recycled
                // row.
                setText(bitmap.second ?: "")
            }
        }
    }
}
