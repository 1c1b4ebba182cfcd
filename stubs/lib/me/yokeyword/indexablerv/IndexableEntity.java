// Stand-in for the IndexableRecyclerView library (me.yokeyword.indexablerv): an item listed by IndexableLayout under the first letter of its index field.
package me.yokeyword.indexablerv;

public interface IndexableEntity {
    /** The text the item is indexed and sorted by (a name). */
    String getFieldIndexBy();

    void setFieldIndexBy(String indexField);

    /** Receives the pinyin (or Latin spelling) that IndexableLayout worked out from the index field. */
    void setFieldPinyinIndexBy(String pinyin);
}
