// Stand-in for the IndexableRecyclerView library (me.yokeyword.indexablerv): IndexableLayout, a FrameLayout whose RecyclerView lists the items grouped under letter titles.
package me.yokeyword.indexablerv;

import android.content.Context;
import android.icu.text.Transliterator;
import android.os.Build;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Each item goes under the first letter (A-Z) of the Latin spelling of its index field: Chinese
 * text is spelt in pinyin by ICU's Han-Latin transliterator where the platform has it (API 29+).
 * Anything else, or Chinese text with no spelling, goes under "#", which comes last. Within a
 * letter, items are sorted by their spelling. The spelling is given to each item through
 * setFieldPinyinIndexBy. The letter bar and overlay of the library are not drawn; their settings
 * are kept.
 */
public class IndexableLayout extends FrameLayout {
    private static final int TYPE_TITLE = 1, TYPE_CONTENT = 2;
    private static Transliterator sTransliterator;
    private static boolean sTransliteratorTried;

    private final RecyclerView mRecyclerView;
    private final RowAdapter mRowAdapter = new RowAdapter();
    private IndexableAdapter<IndexableEntity> mAdapter;
    private int mOverlayColor;
    private boolean mOverlayCenter;
    private boolean mStickyEnable = true;
    private boolean mShowAllLetter = true;

    public IndexableLayout(Context context) {
        this(context, null);
    }

    public IndexableLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndexableLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mRecyclerView = new RecyclerView(context);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setAdapter(mRowAdapter);
        addView(mRecyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        mRecyclerView.setLayoutManager(layoutManager);
    }

    @SuppressWarnings("unchecked")
    public <T extends IndexableEntity> void setAdapter(IndexableAdapter<T> adapter) {
        if (mAdapter != null) mAdapter.setObserver(null);
        mAdapter = (IndexableAdapter<IndexableEntity>) adapter;
        if (mAdapter != null) mAdapter.setObserver(mRowAdapter::rebuild);
        mRowAdapter.rebuild();
    }

    public void setOverlayStyle_MaterialDesign(int color) {
        mOverlayColor = color;
        mOverlayCenter = false;
    }

    public void setOverlayStyle_Center() {
        mOverlayCenter = true;
    }

    /**
     * In this stub the flag is only stored, and title rows scroll away with the list, unlike the
     * library, where an enabled sticky title stays pinned at the top.
     */
    public void setStickyEnable(boolean enable) {
        mStickyEnable = enable;
    }

    public void showAllLetter(boolean show) {
        mShowAllLetter = show;
    }

    /** The Latin spelling of text, lower case; the text itself when it cannot be spelt. */
    static String spell(String text) {
        // Below API 29 no transliterator is used in this stub, so Chinese text keeps its own
        // characters and goes under "#", unlike the library, which spells Chinese in pinyin with
        // its own converter.
        if (Build.VERSION.SDK_INT >= 29 && !sTransliteratorTried) {
            sTransliteratorTried = true;
            try {
                sTransliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");
            } catch (RuntimeException e) {
                sTransliterator = null;
            }
        }
        String spelt = text;
        if (sTransliterator != null) {
            try {
                spelt = sTransliterator.transliterate(text);
            } catch (RuntimeException ignored) {
                // keep the text
            }
        }
        return spelt.trim().toLowerCase(Locale.ROOT);
    }

    static String letterOf(String spelling) {
        char first = spelling.isEmpty() ? '#' : Character.toUpperCase(spelling.charAt(0));
        return first >= 'A' && first <= 'Z' ? String.valueOf(first) : "#";
    }

    private static final class Row {
        final String title;
        final IndexableEntity entity;
        final String spelling;
        final int originalPosition;

        Row(String title, IndexableEntity entity, String spelling, int originalPosition) {
            this.title = title;
            this.entity = entity;
            this.spelling = spelling;
            this.originalPosition = originalPosition;
        }
    }

    private final class RowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final List<Row> mRows = new ArrayList<>();

        void rebuild() {
            mRows.clear();
            List<IndexableEntity> datas = mAdapter != null ? mAdapter.getDatas() : null;
            if (datas != null) {
                List<Row> items = new ArrayList<>();
                for (int i = 0; i < datas.size(); i++) {
                    IndexableEntity entity = datas.get(i);
                    String field = entity.getFieldIndexBy();
                    String spelling = spell(field != null ? field : "");
                    entity.setFieldPinyinIndexBy(spelling);
                    items.add(new Row(letterOf(spelling), entity, spelling, i));
                }
                // "#" sorts after the letters; the sort is stable, so equal spellings keep their order.
                items.sort((a, b) -> {
                    int byLetter = a.title.equals(b.title) ? 0
                            : a.title.equals("#") ? 1 : b.title.equals("#") ? -1 : a.title.compareTo(b.title);
                    return byLetter != 0 ? byLetter : a.spelling.compareTo(b.spelling);
                });
                String current = null;
                for (Row item : items) {
                    if (!item.title.equals(current)) {
                        current = item.title;
                        mRows.add(new Row(current, null, null, -1));
                    }
                    mRows.add(item);
                }
            }
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return mRows.size();
        }

        @Override
        public int getItemViewType(int position) {
            return mRows.get(position).entity == null ? TYPE_TITLE : TYPE_CONTENT;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return viewType == TYPE_TITLE ? mAdapter.onCreateTitleViewHolder(parent) : mAdapter.onCreateContentViewHolder(parent);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            Row row = mRows.get(position);
            if (row.entity == null) {
                mAdapter.onBindTitleViewHolder(holder, row.title);
                return;
            }
            mAdapter.onBindContentViewHolder(holder, row.entity);
            holder.itemView.setOnClickListener(v -> {
                IndexableAdapter.OnItemContentClickListener<IndexableEntity> listener = mAdapter.getOnItemContentClickListener();
                int current = holder.getBindingAdapterPosition();
                if (listener != null && current != RecyclerView.NO_POSITION) {
                    Row clicked = mRows.get(current);
                    listener.onItemClick(v, clicked.originalPosition, current, clicked.entity);
                }
            });
        }
    }
}
