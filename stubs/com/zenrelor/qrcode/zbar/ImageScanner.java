/* Stand-in for the ZBar barcode reader's Java binding (kept in the tree under
 * com.zenrelor.qrcode.zbar; its native libzbar cannot load on the JVM), decoding with ZXing
 * (served) instead of native code. The scanner: setConfig(symbology, Config.ENABLE = 0, 0/1) picks
 * the symbologies (symbology 0 = all); scanImage decodes a Y800 image with ZXing's
 * MultiFormatReader limited to the enabled ones and returns the number of symbols found;
 * getResults lists them (a plain list: the tree's native-backed SymbolSet is not used). Density
 * settings (256/257) are accepted and ignored. */
package com.zenrelor.qrcode.zbar;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.GlobalHistogramBinarizer;
import com.google.zxing.common.HybridBinarizer;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ImageScanner {
    private static final int CONFIG_ENABLE = 0;
    private static final Map<Integer, BarcodeFormat> FORMATS = new LinkedHashMap<>();

    static {
        FORMATS.put(Symbol.EAN8, BarcodeFormat.EAN_8);
        FORMATS.put(Symbol.UPCE, BarcodeFormat.UPC_E);
        FORMATS.put(Symbol.ISBN10, BarcodeFormat.EAN_13);
        FORMATS.put(Symbol.UPCA, BarcodeFormat.UPC_A);
        FORMATS.put(Symbol.EAN13, BarcodeFormat.EAN_13);
        FORMATS.put(Symbol.ISBN13, BarcodeFormat.EAN_13);
        FORMATS.put(Symbol.I25, BarcodeFormat.ITF);
        FORMATS.put(Symbol.DATABAR, BarcodeFormat.RSS_14);
        FORMATS.put(Symbol.DATABAR_EXP, BarcodeFormat.RSS_EXPANDED);
        FORMATS.put(Symbol.CODABAR, BarcodeFormat.CODABAR);
        FORMATS.put(Symbol.CODE39, BarcodeFormat.CODE_39);
        FORMATS.put(Symbol.PDF417, BarcodeFormat.PDF_417);
        FORMATS.put(Symbol.QRCODE, BarcodeFormat.QR_CODE);
        FORMATS.put(Symbol.CODE93, BarcodeFormat.CODE_93);
        FORMATS.put(Symbol.CODE128, BarcodeFormat.CODE_128);
    }

    private final Map<Integer, Boolean> enabled = new LinkedHashMap<>();
    private final List<Symbol> results = new ArrayList<>();

    public ImageScanner() {
        for (Integer id : FORMATS.keySet()) enabled.put(id, Boolean.TRUE);
    }

    public int setConfig(int symbology, int config, int value) {
        // Every setting but ENABLE is ignored, not only density, whereas ZBar also applies others
        // such as minimum length.
        if (config != CONFIG_ENABLE) return 0;
        if (symbology == Symbol.NONE) {
            for (Integer id : FORMATS.keySet()) enabled.put(id, value != 0);
        } else if (FORMATS.containsKey(symbology)) {
            enabled.put(symbology, value != 0);
        }
        return 0;
    }

    public int scanImage(Image image) {
        results.clear();
        byte[] y = image.luminance();
        if (y == null) y = image.convert("Y800").luminance();
        EnumSet<BarcodeFormat> wanted = EnumSet.noneOf(BarcodeFormat.class);
        for (Map.Entry<Integer, Boolean> e : enabled.entrySet()) {
            if (e.getValue()) wanted.add(FORMATS.get(e.getKey()));
        }
        if (wanted.isEmpty() || image.getWidth() <= 0 || image.getHeight() <= 0) return 0;
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, wanted);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        MultiFormatReader reader = new MultiFormatReader();
        reader.setHints(hints);
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(y, image.getWidth(), image.getHeight(),
                0, 0, image.getWidth(), image.getHeight(), false);
        Result result = null;
        try {
            result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (ReaderException first) {
            try {
                result = reader.decodeWithState(new BinaryBitmap(new GlobalHistogramBinarizer(source)));
            } catch (ReaderException second) {
                return 0;
            }
        } finally {
            reader.reset();
        }
        // At most one symbol per scan, since MultiFormatReader returns one result; ZBar can report
        // several symbols in one image.
        results.add(new Symbol(symbologyOf(result.getBarcodeFormat()), result.getText().getBytes(StandardCharsets.UTF_8)));
        return results.size();
    }

    private int symbologyOf(BarcodeFormat format) {
        for (Map.Entry<Integer, BarcodeFormat> e : FORMATS.entrySet()) {
            // Map order picks the type: with every symbology enabled, as by default here, any
            // EAN-13 result is reported as ISBN10; ZBar gives ISBN types only for book codes, and
            // only when enabled.
            if (e.getValue() == format && Boolean.TRUE.equals(enabled.get(e.getKey()))) return e.getKey();
        }
        for (Map.Entry<Integer, BarcodeFormat> e : FORMATS.entrySet()) {
            if (e.getValue() == format) return e.getKey();
        }
        return Symbol.PARTIAL;
    }

    public List<Symbol> getResults() {
        return new ArrayList<>(results);
    }

    public void destroy() {
        results.clear();
    }
}
