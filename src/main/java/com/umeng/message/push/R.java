package com.umeng.message.push;

public final class R
{
  private R()
  {
  }
  
  public static final class drawable
  {
    public static int umeng_p_btn_blue = 2131165463;
    public static int umeng_p_fb_close = 2131165464;
    public static int umeng_p_fb_mark = 2131165465;
    public static int umeng_p_fi_close = 2131165466;
    public static int umeng_p_fi_mark = 2131165467;
    public static int umeng_p_interstitial_mark = 2131165468;
    public static int umeng_p_sound_off = 2131165469;
    public static int umeng_p_sound_on = 2131165470;
    
    private drawable()
    {
    }
  }
  
  public static final class layout
  {
    public static int umeng_p_fi_layout = 2131427436;
    public static int umeng_p_interstitial_btm_layout = 2131427437;
    public static int umeng_p_interstitial_layout = 2131427438;
    public static int upush_notification_banner_layout = 2131427443;
    public static int upush_notification_shade_layout = 2131427444;
    
    private layout()
    {
    }
  }
  
  public static final class id
  {
    public static int um_interstitial_bottom = 2131231246;
    public static int um_interstitial_btn_detail = 2131231247;
    public static int um_interstitial_content = 2131231248;
    public static int um_interstitial_frame = 2131231249;
    public static int um_interstitial_iv_close = 2131231250;
    public static int um_interstitial_iv_logo = 2131231251;
    public static int um_interstitial_mark = 2131231252;
    public static int um_interstitial_tv_content = 2131231253;
    public static int um_interstitial_tv_title = 2131231254;
    public static int umeng_fi_close = 2131231255;
    public static int umeng_fi_img = 2131231256;
    public static int umeng_fi_mark = 2131231257;
    public static int upush_notification_app_name = 2131231264;
    public static int upush_notification_banner = 2131231265;
    public static int upush_notification_content = 2131231266;
    public static int upush_notification_content_layout = 2131231267;
    public static int upush_notification_date = 2131231268;
    public static int upush_notification_large_iv = 2131231269;
    public static int upush_notification_shade_iv = 2131231270;
    public static int upush_notification_small_icon = 2131231271;
    public static int upush_notification_title = 2131231272;
    public static int upush_notification_top_layout = 2131231273;
    
    private id()
    {
    }
  }
  
  public static final class string
  {
    public static int umeng_p_btn_detail = 2131689773;
    
    private string()
    {
    }
  }
  
  public static final class color
  {
    public static int upush_notification_content_color = 2131034335;
    public static int upush_notification_title_color = 2131034336;
    
    private color()
    {
    }
  }
}
