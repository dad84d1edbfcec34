package app.net.payload;

import android.os.Bundle;

import app.report.AppUpdateInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BundlePayload
   implements Payload
{
	public final List<AppUpdateInfo> infos;
	public Bundle extras;
	public String name;
	public int requestCount;
	public byte mode = 0;
	public ArrayList<ListCursor> items;
	
	public BundlePayload(List<AppUpdateInfo> infos, Bundle extras, String name, int requestCount) {
		this.infos = infos;
		this.extras = extras;
		this.name = name;
		this.requestCount = requestCount;
		
		boolean hasInfos = infos != null && !infos.isEmpty();
		boolean hasExtras = extras != null && !extras.isEmpty();
		
		if(hasInfos || hasExtras)
			mode = (!hasInfos ? (byte)2 : 1);
	}

	public boolean isValid() {
		return true;
	}

	public void release() {
	}

	public int getRequestCount() {
		return requestCount;
	}

	public String getName() {
		return name;
	}
	
	public List<ListCursor> getItems()  {
		if(items == null) {
			items = new ArrayList<>();
			
			if(infos != null && !infos.isEmpty()) {
				HashMap<String, List<AppUpdateInfo>> moduleMap = new HashMap<>();
				
				for(AppUpdateInfo info : infos)
				{
					String moduleName = info.getMN();
					
					List<AppUpdateInfo> moduleInfos = moduleMap.get(moduleName);
					if(moduleInfos == null) {
						moduleInfos = new ArrayList<>();
						moduleMap.put(moduleName, moduleInfos);
					}
					moduleInfos.add(info);
				}
				
				for(Map.Entry<String, List<AppUpdateInfo>> entry : moduleMap.entrySet()) {
					items.add(new NamedGroup(entry.getKey(), entry.getValue()));
				}
			}
			

			if(extras != null && !extras.isEmpty()) {
				items.add(new BundleItem(extras));
			}
		}
	
		return items;
	}

	@Override
	public byte getMode() {
		return mode;
	}
}
