/*
 * Maps app package names to category codes and then to string resource names for advice messages
 * about missing content of that kind. initialize parses a built-in JSON table of category codes,
 * each with an array of package names, and inverts it into the static packageCategories map,
 * setting up the code-to-resource table the first time. getCategoryResource then looks up a
 * package's code and turns it into a resource name. Both methods lock the same map object, so a
 * lookup never sees the map while initialize is rebuilding it.
 */
package app.cache.scan;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 应用分类辅助类
 * 
 */
public class AppCategoryMap
{
	/**
	 * Maps a trimmed package name to its category code, for example "com.tencent.mm" to "c1". It
	 * stays empty until initialize runs.
	 */
	public static HashMap<String, String> packageCategories = new HashMap<String, String>();
	/**
	 * Maps a category code to a string resource name. It holds no entry for "p1", so lookups for
	 * photo packages come back null.
	 */
	public static HashMap<String, String> categoryResources = null;
	private static final String DEFAULT_DOWNLOAD_APP = 
			"{\"p1\":[\"com.instagram.android\",\"com.picsart.studio\",\"com.sonyericsson.album\",\"cn.jingling.motu.photowonder\",\"com.mt.mtxx.mtxx\",\"com.cyworld.camera\",\"vStudio.Android.Camera360\",\"com.aviary.android.feather\",\"jp.naver.linecamera.android\",\"com.wantu.activity\",\"com.roidapp.photogrid\",\"com.iudesk.android.photo.editor\",\"com.yahoo.mobile.client.android.flickr\",\"com.kth.PuddingCamera\",\"com.niksoftware.snapseed\",\"com.instamag.activity\",\"ymst.android.fxcamera\",\"com.mobli\",\"cn.ibuka.hw.ui\",\"cn.ibuka.manga.ui\",\"com.meitu.meiyancamera\",\"com.miui.gallery\",\"com.mt.mttt\"],"+
			 "\"a1\":[\"com.sds.android.ttpod\",\"com.soundcloud.android\",\"com.iloen.melon\",\"com.clearchannel.iheartradio.controller\",\"mp3.zing.vn\",\"cn.kuwo.player\",\"com.pandora.android\",\"com.kugou.android\",\"com.slacker.radio\",\"ht.nct\",\"com.duomi.android\",\"com.changba\",\"com.shoujiduoduo.ringtone\",\"com.miui.player\",\"com.android.mediacenter\",\"com.ting.mp3.android\",\"com.tencent.qqmusic\",\"com.ximalaya.ting.android\",\"fm.xiami.main\",\"com.youba.ringtones\"],"+
			 "\"v1\":[\"com.funshion.video.mobile\",\"tv.pps.mobile\",\"com.qvod.player\",\"org.videolan.vlc.betav7neon\",\"com.google.android.youtube\",\"com.clov4r.android.nil\",\"com.qianxun.yingshi2\",\"me.abitno.vplayer.t\",\"com.cgv.android.movieapp\",\"tv.pps.tpad\",\"com.megogo.application\",\"com.tencent.qqlive\",\"com.baidu.video\",\"com.storm.smart\",\"com.youku.phone\",\"com.sohu.sohuvideo\",\"com.pplive.androidphone\",\"com.qiyi.video\",\"com.funshion.video.mobile\"],"+
			 "\"d1\":[\"cn.wps.moffice_eng\",\"cn.wps.moffice_i18n\",\"cn.wps.moffice\"],"+
			 "\"c1\":[\"com.whatsapp\",\"com.twitter.android\",\"com.tencent.mm\",\"jp.naver.line.android\",\"com.facebook.katana\",\"com.viber.voip\",\"flipboard.app\",\"com.sgiggle.production\",\"com.kakao.talk\",\"com.tencent.mobileqq\",\"com.kakao.story\",\"com.joelapenna.foursquared\",\"ru.ok.android\",\"com.google.android.apps.plus\",\"com.snapchat.android\",\"com.sina.weibo\",\"com.immomo.momo\",\"com.xiaomi.channel\",\"im.yixin\",\"com.duowan.mobile\",\"com.snda.youni\",\"cn.com.fetion\",\"com.tencent.WBlog\",\"com.tencent.minihd.qq\"],"+  
			 "\"b1\":[\"com.nhn.android.search\",\"org.geometerplus.zlibrary.ui.android\",\"com.chaozh.iReaderFree\",\"com.duokan.reader\",\"com.mybook66\",\"com.anyview\",\"com.netease.pris\",\"com.ireadercity\",\"com.kingreader.framework.google\",\"com.baidu.yuedu\",\"com.shuqi.controller\",\"com.chaozh.iReaderFree15\",\"com.nd.android.pandareader\",\"cn.htjyb.reader\",\"com.iBookStar.activity\"]}";
	
	/**
	 * 初始化
	 */
	public static void initialize( Context context )
	{
		synchronized ( packageCategories )
		{
		    // The resource table is built only on the first call. Later calls keep it and rebuild
		    // only the package map.
		    if ( categoryResources == null )
		    {
		        categoryResources = new HashMap<String, String>();
		        categoryResources.put( "a1", "str_res_alis_advice_no_audio" );
		        categoryResources.put( "b1", "str_res_alis_advice_no_book" );
		        categoryResources.put( "c1", "str_res_alis_rubbish_clean_advice_no_chatlog" );
		        categoryResources.put( "d1", "str_res_alis_advice_no_document" );
		        categoryResources.put( "v1", "str_res_alis_advice_no_video" );
		    }
			
			// Clearing first makes repeated calls replace the package map instead of adding to it.
			packageCategories.clear();
			
			String setting = DEFAULT_DOWNLOAD_APP;
			
			if ( !TextUtils.isEmpty( setting ) )
			{
				try
				{
					JSONObject data = new JSONObject( setting );
					JSONArray apps = null;
					
					// Each key is a category code. Its array is inverted into package-to-code
					// entries.
					Iterator<String> keys = data.keys();
					while ( keys.hasNext() )
					{						
						String category = keys.next( );
						
						// If the value is not an array, a JSONException goes to the empty catch
						// and the loop stops, leaving only the entries already added.
						apps = data.getJSONArray( category );
						
						if ( null != apps )
						{
							for ( int index = 0; index < apps.length( ); ++index )
							{
								// If a package name repeats, the later put wins.
								// "com.funshion.video.mobile" is listed twice under "v1", so it
								// still maps to "v1".
								packageCategories.put( apps.getString( index ).trim( ), category );
							}
						}
					}
				}
				catch ( Exception e )
				{					
				}
			}
		}
	}
	
	/**
	 * 根据包名获取资源名称
	 */
	public static String getCategoryResource( String packageName )
	{
		synchronized ( packageCategories )
		{
			// An unknown package, or any package before initialize has run, yields null here, so
			// the method returns null.
			String category = packageCategories.get( packageName );
			
			if ( !TextUtils.isEmpty( category ) && categoryResources != null )
			{
				// For example, "com.tencent.mm" gives "c1", which gives
				// "str_res_alis_rubbish_clean_advice_no_chatlog".
				return categoryResources.get( category );
			}
			
			return null;
		}
	}
}
