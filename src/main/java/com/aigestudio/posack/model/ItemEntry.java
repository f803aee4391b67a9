package com.aigestudio.posack.model;

/**
 * A name filed under a parent code (category, member, payment or income).
 */
public class ItemEntry extends Entity {
    public String parentId;
    public String name;
    public boolean selected;
}
