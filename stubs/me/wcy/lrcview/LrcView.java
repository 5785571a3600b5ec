// Small replacement for the unserved library LrcView (me.wcy.lrcview), written for this project. It
// really shows the lyric lines. loadLrc parses LRC text ("[mm:ss.xx]words", several time tags per line
// allowed), updateTime picks the line being sung, and onDraw draws the lines centred around it, the
// current one highlighted.
package me.wcy.lrcview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * loadLrc turns each line's leading time tags into milliseconds, one entry per tag, and sorts the
 * entries by time: "[01:02.5]" gives 60000 + 2000 + 500 = 62500. updateTime keeps the last entry
 * not after the time, and onDraw highlights it mid-height with lines two text sizes apart.
 */
public class LrcView extends View {
    private static final Pattern TIME = Pattern.compile("\\[(\\d{1,2}):(\\d{1,2})(?:[.:](\\d{1,3}))?]");

    private final List<Long> times = new ArrayList<>();
    private final List<String> lines = new ArrayList<>();
    private final Paint normal = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint current = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int currentLine;
    private final String label = "暂无歌词";

    public LrcView(Context context) {
        this(context, null);
    }

    /**
     * Unlike the library's LrcView, no XML attributes are read here; text size and colours are
     * fixed.
     */
    public LrcView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics());
        normal.setTextSize(size);
        normal.setColor(Color.GRAY);
        normal.setTextAlign(Paint.Align.CENTER);
        current.setTextSize(size);
        current.setColor(Color.rgb(0x2E, 0x7D, 0x32));
        current.setTextAlign(Paint.Align.CENTER);
    }

    public void loadLrc(String lrcText) {
        times.clear();
        lines.clear();
        currentLine = 0;
        if (lrcText != null) {
            List<long[]> order = new ArrayList<>();
            List<String> words = new ArrayList<>();
            for (String raw : lrcText.split("\\r?\\n")) {
                Matcher m = TIME.matcher(raw);
                int end = 0;
                List<Long> stamps = new ArrayList<>();
                while (m.find() && m.start() == end) {
                    String frac = m.group(3) == null ? "0" : m.group(3);
                    long ms = Long.parseLong(frac) * (frac.length() == 1 ? 100 : frac.length() == 2 ? 10 : 1);
                    stamps.add(Long.parseLong(m.group(1)) * 60000 + Long.parseLong(m.group(2)) * 1000 + ms);
                    end = m.end();
                }
                String text = raw.substring(end).trim();
                for (Long t : stamps) {
                    order.add(new long[]{t, words.size()});
                    words.add(text);
                }
            }
            order.sort((a, b) -> Long.compare(a[0], b[0]));
            for (long[] o : order) {
                times.add(o[0]);
                lines.add(words.get((int) o[1]));
            }
        }
        invalidate();
    }

    public boolean hasLrc() {
        return !lines.isEmpty();
    }

    /** Moves the highlight to the last line whose time is not after the given playback time. */
    public void updateTime(long time) {
        int line = 0;
        for (int i = 0; i < times.size(); i++) {
            if (times.get(i) <= time) {
                line = i;
            }
        }
        if (line != currentLine) {
            currentLine = line;
            invalidate();
        }
    }

    /** The lines in time order, and the one being sung. */
    public List<String> getLines() {
        return new ArrayList<>(lines);
    }

    public int getCurrentLine() {
        return currentLine;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float x = getWidth() / 2f;
        float centre = getHeight() / 2f;
        if (lines.isEmpty()) {
            canvas.drawText(label, x, centre, normal);
            return;
        }
        float step = normal.getTextSize() * 2;
        for (int i = 0; i < lines.size(); i++) {
            float y = centre + (i - currentLine) * step;
            if (y < -step || y > getHeight() + step) {
                continue;
            }
            canvas.drawText(lines.get(i), x, y, i == currentLine ? current : normal);
        }
    }
}
