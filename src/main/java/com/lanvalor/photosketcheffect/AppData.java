/*
 * Holds process-wide static state and fixed strings, plus a builder for a catalogue of promoted
 * apps. The mutable fields (imagePath, the two bitmaps, typeface) start null and are shared by
 * every class that reads or writes them, so a value set on one screen is the one later code sees.
 * Nothing here handles locking or lifecycle, so a value must be assigned before anything reads it.
 * getMoreApps feeds AppListAdapter, whose row positions follow the list order, and each row's
 * holder opens the matching URL when tapped.
 */
package com.lanvalor.photosketcheffect;

import android.graphics.Bitmap;
import android.graphics.Typeface;

import java.util.ArrayList;
import java.util.List;

public class AppData {

    /**
     * Path of the selected image, held as a plain string and null until assigned.
     */
    public static String imagePath;
    /**
     * originalBitmap and sketchBitmap are static references, so each bitmap stays reachable, and
     * its pixel memory stays held, until the field is overwritten or set to null.
     */
    public static Bitmap originalBitmap;
    public static Bitmap sketchBitmap;
    /**
     * Font file name kept as a plain string; typeface is a separate field and is not derived from
     * this one here.
     */
    public static String fontName = "FallingSky.otf";
    /**
     * AppListAdapter.bind reads this each time a row is bound, so assigning it later affects only
     * rows bound afterwards.
     */
    public static Typeface typeface;
    /**
     * Folder name held only as a string; nothing here creates the folder.
     */
    public static String folderName = "Photo Sketch Images"; //Folder Name


    /**
     * Share message and two store URLs are plain non-final statics, so any code can reassign them
     * at run time.
     */
    public static String shareText = "Hey Check Out Photo Pencil Sketch,Now Its Easy to Sketch Your Photo In Real Pencil Sketch Photo";
    public static String developerUrl = "https://play.google.com/store/apps/developer?id=Example+Developer";
    public static String appStoreUrl = "https://play.google.com/store/apps/details?id=com.example.makerone.photosketcheffect";

    /**
     * Builds a fresh ArrayList on every call, so a caller can reorder or trim its copy without
     * affecting other callers. It holds 26 entries, each pairing a mipmap icon id, a display title
     * and a store URL.
     */
    public static List<AppItem> getMoreApps(){
        List<AppItem> Apps = new ArrayList<>();



        // Insertion order is display order. AppListAdapter binds position n to get(n), and
        // AppViewHolder opens get(n).getUrl() when that row is tapped, so moving or removing a
        // line here shifts the icon, the title and the link together.
        Apps.add(new AppItem(R.mipmap.logo_gstcalci, "GST Calculator",
                "https://play.google.com/store/apps/details?id=com.example.makerone.gstcalciwithgstguide"));
        Apps.add(new AppItem(R.mipmap.logo_valentinedaydual, "Valentine Day Dual Photo Frame",
                "https://play.google.com/store/apps/details?id=com.example.makerone.valentinedayduallove"));
        Apps.add(new AppItem(R.mipmap.logo_bulletbike, "Bullet Bike Photo Frame",
                "https://play.google.com/store/apps/details?id=com.example.makerone.bulletbikephotoframe"));
        Apps.add(new AppItem(R.mipmap.logo_jungledualphoto, "Jungle Dual Photo Frame",
                "https://play.google.com/store/apps/details?id=com.example.makerone.dualjunglephotoframe"));
        Apps.add(new AppItem(R.mipmap.logo_weddingcouplephoto, "Wedding Couple Photo Suit",
                "https://play.google.com/store/apps/details?id=com.example.makerone.weddingcouplephotosuit"));
        Apps.add(new AppItem(R.mipmap.logo_birthdaycakephotoframe, "Name On Birthday Cake",
                "https://play.google.com/store/apps/details?id=com.example.makerone.birtrhdaycakephotoframe"));
        Apps.add(new AppItem(R.mipmap.logo_navratriphotoframe, "Navratri Photo Frame",
                "https://play.google.com/store/apps/details?id=com.example.makerone.navratriphotoframe"));
        Apps.add(new AppItem(R.mipmap.logo_lightingtext, "Lighting Text Photo Frame",
                "https://play.google.com/store/apps/details?id=com.example.makerone.lightingtextphotoframe"));
        Apps.add(new AppItem(R.mipmap.logo_clockphotoframe, "Clock Photo Frame",
                "https://play.google.com/store/apps/details?id=com.example.makerone.clockphotoframe"));
        Apps.add(new AppItem(R.mipmap.logo_snakonscreen, "Snak On Screen",
                "https://play.google.com/store/apps/details?id=com.example.makerone.snackrunonscreenprank"));
        Apps.add(new AppItem(R.mipmap.logo_photoonbdaycake, "Birthday Cake Photo Frame",
                "https://play.google.com/store/apps/details?id=com.example.makertwo.bdayphotocake"));
        Apps.add(new AppItem(R.mipmap.logo_marriagevideomaker, "Marriage Video Maker With Song",
                "https://play.google.com/store/apps/details?id=com.example.makertwo.marriagevideomaker"));
        Apps.add(new AppItem(R.mipmap.logo_shikhcouple, "Shikh Couple Photo Suit",
                "https://play.google.com/store/apps/details?id=com.example.makertwo.shikhphotosuit"));
        Apps.add(new AppItem(R.mipmap.logo_birthdayvideomaker, "Birthday Video Maker With Song",
                "https://play.google.com/store/apps/details?id=com.example.makertwo.birthdayvideomaker"));
        Apps.add(new AppItem(R.mipmap.logo_videolock, "Video Lock",
                "https://play.google.com/store/apps/details?id=com.example.makertwo.videolocker"));
        Apps.add(new AppItem(R.mipmap.logo_phototovideomaker, "Anniversary Video Maker & Song",
                "https://play.google.com/store/apps/details?id=com.example.makertwo.anniversaryvideomaker"));
        Apps.add(new AppItem(R.mipmap.logo_multiwindow, "Multi Window",
                "https://play.google.com/store/apps/details?id=com.example.makertwo.multiwindow"));
        Apps.add(new AppItem(R.mipmap.logo_lovevideomaker, "Love Video Maker With Music",
                "https://play.google.com/store/apps/details?id=com.example.makertwo.lovevideomaker"));
        Apps.add(new AppItem(R.mipmap.logo_livewall, "God Live Wallpaper",
                "https://play.google.com/store/apps/details?id=com.example.makertwo.godlivewallpaper"));
        Apps.add(new AppItem(R.mipmap.logo_videoeditor, "Video Editor With Music",
                "https://play.google.com/store/apps/details?id=com.example.makertwo.videoeditorwithmusic"));
        Apps.add(new AppItem(R.mipmap.logo_autobackgroundchanger, "Auto Background Changer",
                "https://play.google.com/store/apps/details?id=com.example.makertwo.autobackgroundchanger"));
        Apps.add(new AppItem(R.mipmap.logo_mynamelivewall, "My Name Live Wallpaper",
                "https://play.google.com/store/apps/details?id=com.example.makertwo.namelivewallpaper"));
        Apps.add(new AppItem(R.mipmap.logo_photoart, "Photo Art Frame",
                "https://play.google.com/store/apps/details?id=com.example.makertwo.artphotoframe"));
        Apps.add(new AppItem(R.mipmap.logo_pipcameraeffect, "PIP Camera Effect Editor",
                "https://play.google.com/store/apps/details?id=com.example.makertwo.myfamilyphotolovelockscreen"));
        Apps.add(new AppItem(R.mipmap.logo_miss2, "Miss You Photo Frame",
                "https://play.google.com/store/apps/details?id=com.example.makertwo.missyou"));
        Apps.add(new AppItem(R.mipmap.logo_couplephoto, "Couple Photo Suit",
                "https://play.google.com/store/apps/details?id=com.example.makertwo.couplesuit"));

        return Apps;

    }


}
