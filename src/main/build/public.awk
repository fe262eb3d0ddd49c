# Writes aapt's public.xml from R.java, so that each resource gets the id that R gives it.
# A style field stands for the style whose dots R spells as underscores.
BEGIN { print "<resources>" }
/static final class/ { type = $5 }
/public static int/ {
    name = $4
    id = $6
    sub(/;/, "", id)
    if (type == "style") gsub(/_/, ".", name)
    printf "    <public type=\"%s\" name=\"%s\" id=\"%s\" />\n", type, name, id
}
END { print "</resources>" }
