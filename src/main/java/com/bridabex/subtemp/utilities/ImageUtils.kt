package com.bridabex.subtemp.utilities

import android.content.Context
import android.graphics.BitmapFactory
import android.widget.ImageView
import androidx.annotation.DrawableRes
import java.io.File

/** An image to show: a product's picture by its image name, or one of the app's drawables. */
sealed class ImageType {
    data class Product(val imageName: String) : ImageType()
    data class LocalResource(@DrawableRes val id: Int) : ImageType()
}

object ImageUtils {
    private const val PRODUCT_PLACEHOLDER = "placeholder160x160"

    @JvmStatic
    fun deleteImage(path: String?) {
        if (!path.isNullOrEmpty()) File(path).delete()
    }

    /** Shows the picture stored at path; the view is left as it is when there is none. */
    @JvmStatic
    fun loadImageFromFile(imageView: ImageView?, context: Context?, path: String?): Boolean {
        if (imageView == null || path.isNullOrEmpty() || !File(path).isFile) return false
        val bitmap = BitmapFactory.decodeFile(path) ?: return false
        imageView.setImageBitmap(bitmap)
        return true
    }

    /**
     * Shows the picture at url when it is on the device, else the drawable named placeholder.
     * Nothing is downloaded.
     */
    @JvmStatic
    fun loadImageOrPlaceholder(imageView: ImageView?, context: Context?, url: String?, placeholder: String) {
        if (imageView == null || loadImageFromFile(imageView, context, url)) return
        showDrawableNamed(imageView, placeholder)
    }

    /** The product's drawable of that name, else the product placeholder. */
    internal fun loadProduct(imageView: ImageView, imageName: String?) {
        if (imageName.isNullOrEmpty() || !showDrawableNamed(imageView, imageName)) {
            showDrawableNamed(imageView, PRODUCT_PLACEHOLDER)
        }
    }

    private fun showDrawableNamed(imageView: ImageView, name: String): Boolean {
        val context = imageView.context
        val id = context.resources.getIdentifier(name.substringBeforeLast('.'), "drawable", context.packageName)
        if (id == 0) return false
        imageView.setImageResource(id)
        return true
    }
}

fun ImageView.loadImage(image: ImageType) = when (image) {
    is ImageType.Product -> ImageUtils.loadProduct(this, image.imageName)
    is ImageType.LocalResource -> setImageResource(image.id)
}

@JvmName("loadProductImageInto")
fun ImageView.loadProductImage(imageName: String?) = ImageUtils.loadProduct(this, imageName)

fun loadProductImage(imageView: ImageView, imageName: String?) = ImageUtils.loadProduct(imageView, imageName)
