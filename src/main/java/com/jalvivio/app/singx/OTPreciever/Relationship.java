/*
 * Pairs a relationship label with a key and a type; fields are set only in the constructor, and
 * toString yields the label, so lists that render through toString show it.
 */
package com.jalvivio.app.singx.OTPreciever;

public class Relationship {
    String relationship;
    String primaryKey;
    String relationType;

    public Relationship(String relationship, String primaryKey, String relationType) {
        this.relationship = relationship;
        this.primaryKey = primaryKey;
        this.relationType = relationType;
    }

    public String getRelationship() {
        return relationship;
    }

    public String getPrimaryKey() {
        return primaryKey;
    }

    public String getRelationType() {
        return relationType;
    }

    @Override
    public String toString() {
        return relationship;
    }
}
