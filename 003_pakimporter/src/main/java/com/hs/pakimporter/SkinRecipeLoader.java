package com.hs.pakimporter;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public abstract class SkinRecipeLoader {
    public static volatile boolean loaded;
    public static volatile boolean loading;
    public static final ArrayList<SkinRecipe> recipes = new ArrayList<SkinRecipe>();

    public static void load(FloatService ctx) {
        if (loaded || loading) return;
        synchronized (SkinRecipeLoader.class) {
            if (loaded || loading) return;
            loading = true;
            try {
                parseRecipes(ctx);
                loaded = true;
            } catch (Throwable ignored) {
                loaded = !recipes.isEmpty();
            } finally {
                loading = false;
            }
        }
    }

    public static void parseRecipes(FloatService ctx) throws IOException {
        BufferedReader br = new BufferedReader(
                new InputStreamReader(ctx.getAssets().open("skin_recipe.tsv"), "UTF-8"));
        String line;
        int section = 0; // 0 header, 1 catalog, 2 data
        final ArrayList<String> catRows = new ArrayList<>();
        final ArrayList<SkinRecipe> parsed = new ArrayList<>(4096);
        while ((line = br.readLine()) != null) {
            if (line.length() == 0) continue;
            char c0 = line.charAt(0);
            if (c0 == '#') {
                if (line.startsWith("#CAT")) section = 1;
                else if (line.startsWith("#DATA")) section = 2;
                continue;
            }
            if (section == 1) {
                catRows.add(line.trim());
                continue;
            }
            if (section != 2) continue;
            String[] f = line.split("\t", -1);
            if (f.length < 5) continue;
            SkinRecipe r = new SkinRecipe();
            r.name = f[0].trim();
            r.code = f[1].trim();
            try {
                r.count = Integer.parseInt(f[4].trim());
            } catch (Throwable ignored) {
                r.count = 0;
            }
            if (r.name.length() == 0 && r.code.length() == 0) continue;
            String n = r.name;
            if (n == null) {
                r.baseName = "";
            } else {
                int p = n.indexOf('(');
                if (p < 0) p = n.indexOf('（');
                r.baseName = (p > 0) ? n.substring(0, p).trim() : n.trim();
            }
            parsed.add(r);
        }
        br.close();
        // categories 不单独使用
        @SuppressWarnings("unused")
        String[] cats = catRows.toArray(new String[0]);
        recipes.clear();
        final ArrayList<SkinRecipe> out = new ArrayList<SkinRecipe>(parsed.size());
        final HashMap<String, SkinRecipe> seen =
                new HashMap<String, SkinRecipe>(parsed.size() * 2);
        for (SkinRecipe r : parsed) {
            r.name.toLowerCase(Locale.ROOT);
            r.code.toLowerCase(Locale.ROOT);
            r.baseName.toLowerCase(Locale.ROOT);
            // 按 名称+数量 去重
            String key = r.name + "\u0001" + r.count;
            if (seen.get(key) == null) {
                seen.put(key, r);
                out.add(r);
            }
        }
        recipes.addAll(out);
    }
}
