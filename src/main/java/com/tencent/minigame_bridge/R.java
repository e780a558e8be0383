package com.tencent.minigame_bridge;

public final class R {
  public static final class attr {
    public static int allowDividerAbove = 2130968631;
    
    public static int allowDividerBelow = 2130968632;
    
    public static int defaultValue = 2130969045;
    
    public static int iconSpaceReserved = 2130969297;
    
    public static int initialExpandedChildrenCount = 2130969325;
    
    public static int key = 2130969366;
    
    public static int persistent = 2130969788;
    
    private attr() {}
  }
  
  public static final class color {
    public static int download_loading_wave_back = 2131099839;
    
    public static int download_loading_wave_base = 2131099840;
    
    public static int download_loading_wave_front = 2131099841;
    
    public static int minigame_auth_loading_bg = 2131100765;
    
    private color() {}
  }
  
  public static final class dimen {
    public static int download_loading_icon_corner_radius = 2131165397;
    
    public static int download_loading_icon_size = 2131165398;
    
    private dimen() {}
  }
  
  public static final class drawable {
    public static int bg_try_again_button = 2131230998;
    
    public static int ic_arrow_back = 2131231335;
    
    public static int ic_gamepad_center = 2131231356;
    
    public static int ic_orbit_deco = 2131231383;
    
    public static int ic_orbit_spinner = 2131231384;
    
    public static int progress_bar_loading = 2131231843;
    
    private drawable() {}
  }
  
  public static final class layout {
    public static int activity_download_loading = 2131558431;
    
    private layout() {}
  }
  
  public static final class string {
    public static int download_loading_slogan_no_network = 2131951878;
    
    public static int download_loading_slogan_normal = 2131951879;
    
    public static int download_loading_text = 2131951880;
    
    public static int download_loading_toast_completed = 2131951881;
    
    public static int minigame_runtime_unsupported_32_bit_device = 2131952251;
    
    public static int minigame_runtime_unsupported_android_version = 2131952252;
    
    public static int minigame_switch_disabled_toast = 2131952256;
    
    private string() {}
  }
  
  public static final class style {
    public static int Preference_Category = 2132017597;
    
    public static int Preference_Category_Material = 2132017598;
    
    public static int Theme_LuggageApp_Standalone = 2132017943;
    
    public static int Theme_LuggageApp_Standalone_WxaSetting_Dialog = 2132017944;
    
    public static int Theme_MiniGameAuthLoading = 2132018109;
    
    public static int Theme_MiniGameLoading = 2132018111;
    
    public static int Theme_minigame_AdTransparent = 2132018120;
    
    public static int Theme_wmpf_dynamic = 2132018121;
    
    public static int WeAppDefaultTheme = 2132018285;
    
    public static int WeAppTransparentTheme = 2132018286;
    
    public static int WeUITheme = 2132018287;
    
    public static int WeUITheme_LightMode = 2132018288;
    
    public static int WeUITheme_NoTitleTranslucent = 2132018289;
    
    public static int WxaAppContainerTheme = 2132018794;
    
    public static int wmpf_ef_AppTheme = 2132018858;
    
    public static int wmpf_round_checkbox_WeUITheme = 2132018859;
    
    private style() {}
  }
  
  public static final class xml {
    public static int share_file_path = 2132148236;
    
    public static int wxa_export_provider_file_paths = 2132148238;
    
    private xml() {}
  }
  
  public static final class ViewId {
    public static int btn_back = 2131362082;
    
    public static int btn_try_again = 2131362109;
    
    public static int iv_loading_icon = 2131362723;
    
    public static int progress_bar = 2131363224;
    
    public static int tv_error_message = 2131363562;
    
    public static int tv_loading_step = 2131363574;
    
    public static int tv_progress = 2131363592;
    
    public static int tv_slogan = 2131363599;
    
    public static int view_center_anchor = 2131363637;
    
    private ViewId() {}
  }
}
