package app.net.payload;

import android.os.Bundle;

import app.proto.ProtoArrayWriter;
import app.proto.ShortFrameEncoder;
import app.cache5.FlatBufferBuilder;
import app.core.security.util.StringDecoder;

public class BundleItem
   extends ListCursor
{
	public Bundle bundle;
	public BundleItem(Bundle bundle) {
		this.bundle = bundle;
	}
	
	@Override
	public String getName() {
		return StringDecoder.decode("");
	}

	@Override
	public void write(FlatBufferBuilder writer) {
		int[] bitSet = new int[bundle.size()];
		
		int index = 0;
		for(String key : bundle.keySet()) {
			String value = String.valueOf(bundle.get(key));
			
			bitSet[index++] =
				ShortFrameEncoder.encode(
					writer,
					writer.encodeString(key),
					writer.encodeString(value)
				);
		}

		writer.write(
			ProtoArrayWriter.encode(
				writer,
				ProtoArrayWriter.writeIntArray(writer, bitSet)
			)
		);
	}
}
