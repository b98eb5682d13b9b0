package com.bralerix.ui.detail

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import app.detail.DetailPageListener
import app.detail.DetailPagerAdapter

/**
 * The keyboard-preview pager: DetailPagerAdapter's WhatsApp / Telegram / all mock-ups, each page
 * change reported by DetailPageListener.
 */
class DetailActivity : AppCompatActivity() {
    var currentPage = 0
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val pager = ViewPager(this)
        pager.adapter = DetailPagerAdapter()
        pager.addOnPageChangeListener(DetailPageListener(this))
        setContentView(pager)
    }

    fun onPageChanged(position: Int) {
        currentPage = position
    }
}
