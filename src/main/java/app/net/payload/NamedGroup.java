package app.net.payload;

import app.proto.ListWriter;
import app.proto.WideFrameEncoder;
import app.report.AppUpdateInfo;
import app.cache5.FlatBufferBuilder;
import app.core.security.util.StringDecoder;

import java.util.List;

public class NamedGroup
	extends ListCursor
{
	public List<AppUpdateInfo> infos;
	public String name;

	public NamedGroup(String name, List<AppUpdateInfo> infos) {
		this.infos = infos;
		this.name = name;
	}
	
	@Override
	public final String getName() {
		return name;
	}

	@Override
	public void write(FlatBufferBuilder writer)
	{
		if(infos == null)
			return ;
		
		int length = infos.size();
		int[] bitList = new int[length];
		
		for(int x=0;x < length;x++) {
			AppUpdateInfo updateInfo = infos.get(x);
			
			int idForInt = updateInfo.getEN();
			long expireTime = updateInfo.getET();
			byte buildType = (byte)updateInfo.getNT();
			
			//首先编码前向要依赖的数据项
			int dependencyForInt = writer.encodeString(updateInfo.getEV());
			
			bitList[x] = 
				WideFrameEncoder.encode(
						writer,
						writer.encodeString(String.valueOf(idForInt)),
						dependencyForInt,
						expireTime,
						buildType,
						0,
						writer.encodeString(""),
						updateInfo.getVC(),
						writer.encodeString(updateInfo.getVN()),
						writer.encodeString(updateInfo.getCI()),
						writer.encodeString(updateInfo.getMN()),
						writer.encodeString(StringDecoder.decode("Vg=="))
					);
		}
		
		writer.write(
				ListWriter.writeList(
					writer,
					ListWriter.createIntVector(writer, bitList)
				)
			);
	}
}
