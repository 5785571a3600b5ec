// Small replacement for the unserved library BannerViewPager (com.zhpan.bannerview), written for this
// project. The adapter base: names the layout of a page and fills it from one item.
package com.zhpan.bannerview;

/**
 * Not a RecyclerView adapter here, unlike the library's BaseBannerAdapter.
 */
public abstract class BaseBannerAdapter<T> {

    public abstract int getLayoutId(int viewType);

    public abstract void bindData(BaseViewHolder<T> holder, T data, int position, int pageSize);
}
