package com.umeng.lib;

public final class R {
  private R() {}

  public static final class drawable {
    public static final int umeng_socialize_back_icon = 2131231356;
    
    public static final int umeng_socialize_btn_bg = 2131231357;
    
    public static final int umeng_socialize_copy = 2131231358;
    
    public static final int umeng_socialize_copyurl = 2131231359;
    
    public static final int umeng_socialize_delete = 2131231360;
    
    public static final int umeng_socialize_edit_bg = 2131231361;
    
    public static final int umeng_socialize_fav = 2131231362;
    
    public static final int umeng_socialize_menu_default = 2131231363;
    
    public static final int umeng_socialize_more = 2131231364;
    
    public static final int umeng_socialize_qq = 2131231365;
    
    public static final int umeng_socialize_qzone = 2131231366;
    
    public static final int umeng_socialize_share_music = 2131231367;
    
    public static final int umeng_socialize_share_video = 2131231368;
    
    public static final int umeng_socialize_share_web = 2131231369;
    
    public static final int umeng_socialize_sina = 2131231370;
    
    public static final int umeng_socialize_wechat = 2131231371;
    
    public static final int umeng_socialize_wxcircle = 2131231372;

    private drawable() {}
  }
  
  public static final class id {
    public static final int progress_bar_parent = 2131297660;
    
    public static final int root = 2131297815;
    
    public static final int socialize_image_view = 2131297948;
    
    public static final int socialize_text_view = 2131297949;
    
    public static final int umeng_back = 2131299022;
    
    public static final int umeng_del = 2131299023;
    
    public static final int umeng_image_edge = 2131299024;
    
    public static final int umeng_share_btn = 2131299025;
    
    public static final int umeng_share_icon = 2131299026;
    
    public static final int umeng_socialize_follow = 2131299027;
    
    public static final int umeng_socialize_follow_check = 2131299028;
    
    public static final int umeng_socialize_share_bottom_area = 2131299029;
    
    public static final int umeng_socialize_share_edittext = 2131299030;
    
    public static final int umeng_socialize_share_titlebar = 2131299031;
    
    public static final int umeng_socialize_share_word_num = 2131299032;
    
    public static final int umeng_socialize_titlebar = 2131299033;
    
    public static final int umeng_title = 2131299034;
    
    public static final int umeng_web_title = 2131299035;
    
    public static final int webView = 2131299160;

    private id() {}
  }
  
  public static final class layout {
    public static final int socialize_share_menu_item = 2131427962;
    
    public static final int umeng_socialize_oauth_dialog = 2131427968;
    
    public static final int umeng_socialize_share = 2131427969;

    private layout() {}
  }
  
  public static final class mipmap {
    public static final int huiju = 2131558508;

    private mipmap() {}
  }
  
  public static final class string {
    public static final int app_name = 2131755058;
    
    public static final int umeng_socialize_sharetodouban = 2131755648;
    
    public static final int umeng_socialize_sharetolinkin = 2131755649;
    
    public static final int umeng_socialize_sharetorenren = 2131755650;
    
    public static final int umeng_socialize_sharetosina = 2131755651;
    
    public static final int umeng_socialize_sharetotencent = 2131755652;
    
    public static final int umeng_socialize_sharetotwitter = 2131755653;

    private string() {}
  }
  
  public static final class style {
    public static final int Theme_UMDefault = 2131820854;
    
    public static final int umeng_socialize_popup_dialog = 2131820995;

    private style() {}
  }
}
