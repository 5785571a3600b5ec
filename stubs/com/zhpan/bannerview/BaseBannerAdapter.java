package com.zhpan.bannerview;

/**
 * Stand-in for BannerViewPager's adapter base (the library is not served by any registry): names the
 * layout of a page and fills it from one item.
 */
public abstract class BaseBannerAdapter<T> {

    public abstract int getLayoutId(int viewType);

    public abstract void bindData(BaseViewHolder<T> holder, T data, int position, int pageSize);
}
