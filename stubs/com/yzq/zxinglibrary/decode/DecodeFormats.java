// Stand-in for the yzq scanner's decode hints (com.yzq.zxinglibrary.decode.DecodeFormatManager; the library is
// not served): the formats and charset handed to the real zxing reader.
package com.yzq.zxinglibrary.decode;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;

import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;
import java.util.Set;

public final class DecodeFormats {
    private DecodeFormats() {
    }

    /** QR codes always; the one-dimensional bar codes and Data Matrix too when withBarCodes. */
    public static Map<DecodeHintType, Object> hints(boolean withBarCodes) {
        Set<BarcodeFormat> formats = EnumSet.of(BarcodeFormat.QR_CODE);
        if (withBarCodes) {
            formats.addAll(EnumSet.of(BarcodeFormat.UPC_A, BarcodeFormat.UPC_E, BarcodeFormat.EAN_13,
                    BarcodeFormat.EAN_8, BarcodeFormat.RSS_14, BarcodeFormat.RSS_EXPANDED, BarcodeFormat.CODE_39,
                    BarcodeFormat.CODE_93, BarcodeFormat.CODE_128, BarcodeFormat.ITF, BarcodeFormat.CODABAR,
                    BarcodeFormat.DATA_MATRIX));
        }
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        return hints;
    }
}
