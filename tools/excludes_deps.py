"""Dependents of excluded files: a file that imports (or, in the same package, names) a declaration of an excluded
file can't compile either. Used by loop.py to skip the one-file-per-round crawl."""
import os, re
DECL = re.compile(r'^(?:(?:public|internal|private|open|abstract|sealed|data|enum|annotation|inline|value|final|'
                  r'static|inner|fun|suspend|const|lateinit|operator|infix|external|tailrec|expect|actual)\s+)*'
                  r'(?:class|interface|object|fun|val|var|typealias|@interface|enum)\s+(?:<[^>]*>\s*)?'
                  r'(?:[A-Za-z0-9_.<>?,\s]*\.)?`?([A-Za-z_][A-Za-z0-9_]*)', re.M)
PKG = re.compile(r'^\s*package\s+([\w.]+)', re.M)
IMP = re.compile(r'^\s*import\s+(?:static\s+)?([\w.`$]+)', re.M)
COMMENT = re.compile(r'/\*.*?\*/|//[^\n]*', re.S)

class Index:
    def __init__(self, root, files):
        self.info = {}
        for f in files:
            try:
                src = open(os.path.join(root, f), encoding='utf-8', errors='replace').read()
            except OSError:
                continue
            code = COMMENT.sub(' ', src)
            m = PKG.search(code)
            pkg = m.group(1) if m else ''
            names = set(DECL.findall(code))
            names.add(os.path.basename(f).split('.')[0])
            imps = set(i.replace('`', '') for i in IMP.findall(code))
            words = set(re.findall(r'[A-Za-z_][A-Za-z0-9_]*', code))
            self.info[f] = (pkg, names, imps, words)

    def dependents(self, excluded):
        fq, local = set(), {}
        for f in excluded:
            if f not in self.info: continue
            pkg, names, _, _ = self.info[f]
            for n in names:
                fq.add(pkg + '.' + n)
                if n[:1].isupper(): local.setdefault(pkg, set()).add(n)
        out = set()
        for f, (pkg, names, imps, words) in self.info.items():
            if f in excluded: continue
            if any(i in fq or i.rsplit('.', 1)[0] in fq for i in imps):
                out.add(f); continue
            ln = local.get(pkg)
            if ln and (ln & words) - names:
                out.add(f)
        return out
