/*
 * Mutable record for one recipe row, filled field by field by SkinRecipeLoader.
 */
package com.hs.pakimporter;

public final class SkinRecipe {
        public String name;      // 原名（可能含括号）
        public String code;      // 代码
        public int count;        // 数量
        public String baseName;  // 去掉括号部分的基础名
    }
