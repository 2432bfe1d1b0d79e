import processing.core.PApplet;
import processing.core.PFont;
import processing.core.PImage;
import processing.xml.XMLElement;

/**
 * The four weather feeds are read only once, in setup, and the values are never refreshed
 * afterwards. draw then switches between the four cities based only on the time elapsed since the
 * sketch started.
 */
public class ConMillis extends PApplet {	
		
	// Creo el atributo temperaturacali para el manejo posterior del atributo		
	String temperaturacali;
	// Creo el atributo temperaturabogota para el manejo posterior del atributo
	String temperaturabogota;
	// Creo el atributo temperaturamedellin para el manejo posterior del atributo
	String temperaturamedellin;
	// Creo el atributo temperaturacartagena para el manejo posterior del atributo
	String temperaturacartagena;
	// Creo el atributo ciudadcali para el manejo posterior del atributo
	String ciudadcali;
	// Creo el atributo ciudadbogota para el manejo posterior del atributo
	String ciudadbogota;
	// Creo el atributo ciudadmedellin para el manejo posterior del atributo
	String ciudadmedellin;
	// Creo el atributo ciudadcartagena para el manejo posterior del atributo
	String ciudadcartagena;
	// Creo el atributo pais para el manejo posterior del atributo
	String pais;
	// Creo el atributo fondocali para el manejo posterior del atributo
	PImage fondocali;
	// Creo el atributo fondobogota para el manejo posterior del atributo
	PImage fondobogota;
	// Creo el atributo fondomedellin para el manejo posterior del atributo
	PImage fondomedellin;
	// Creo el atributo fondocartagena para el manejo posterior del atributo
	PImage fondocartagena;
	int tiempo;
	
	//Se ejecuta una sola vez al iniciar el sketch.
	public void setup(){
		//size permte delimitar el tamaño de la ventana.
		size(640,480);
		//loadImage permite cargar una img al enunciado o sketch.
		//fondocali = imagen de fondo de cali cargada desde cali.png
		fondocali=loadImage("cali.png");
		//fondobogota = imagen de fondo de bogota cargada desde bogota.png
		fondobogota=loadImage("bogota.png");
		//fondomedellin = imagen de fondo de medellin cargada desde medellin.png
		fondomedellin=loadImage("medellin.png");
		//fondocartagena = imagen de fondo de cartagena cargada desde cartagena.png
		fondocartagena=loadImage("cartagena.png");

		//Creo un xmlobjeto llamado cali que tiene el clima de la ciudad de cali
		XMLElement cali = new XMLElement(this,"http://weather.yahooapis.com/forecastrss?w=368149&u=c");
		//Creo un xmlobjeto llamado clima que tiene las condiciones climaticas de la ciudad de cali
		XMLElement[] clima = cali.getChildren("channel/item/yweather:condition");
		//Creo un xmlobjeto llamado nombre con la ubicacion de cali
		XMLElement[] nombre = cali.getChildren("channel/yweather:location");
		//Defini que temperaturacali es igual al nombre o la clave de temperatura perteneciente al xmlobjeto clima
		temperaturacali = clima[0].getString("temp");
		//Defini que ciudadcali es igual al nombre o la clave de ciudad perteneciente al xmlobjeto nombre
		ciudadcali = nombre[0].getString("city");
		//Defini que pais es igual al nombre o la clave de pais perteneciente al xmlobjeto nombre
		pais=nombre[0].getString("country");
		//Creo un xmlobjeto llamado bogota;
		XMLElement bogota = new XMLElement(this,"http://weather.yahooapis.com/forecastrss?w=368148&u=c");
		//Creo un xmlobjeto llamado clima2 que tiene las condiciones climaticas de la ciudad de bogota
		XMLElement[] clima2 = bogota.getChildren("channel/item/yweather:condition");
		//Creo un xmlobjeto llamado nombre2 con la ubicacion de bogota
		XMLElement[] nombre2 = bogota.getChildren("channel/yweather:location");
		//Defini que temperaturabogota es igual al nombre o la clave de temperatura perteneciente al xmlobjeto clima2
		temperaturabogota = clima2[0].getString("temp");
		//Defini que ciudadbogota es igual al nombre o la clave de ciudad perteneciente a xmlobjeto nombre2
		ciudadbogota = nombre2[0].getString("city");
		//Defini que pais es igual al nombre o la clave de pais perteneciente al xmlobjeto nombre2
		pais=nombre2[0].getString("country");
		//XMlobjeto llamado medellin;
		XMLElement medellin = new XMLElement(this,"http://weather.yahooapis.com/forecastrss?w=368150&u=c");
		//Creo un xmlobjeto llamado clima3 que tiene las condiciones climaticas de la ciudad de medellin
		XMLElement[] clima3 = medellin.getChildren("channel/item/yweather:condition");
		//Creo un xmlobjeto llamado nombre3 con la ubicacion de medellin
		XMLElement[] nombre3 = medellin.getChildren("channel/yweather:location");
		//Defini que temperaturamedellin es igual al nombre o la clave de temperatura perteneciente al xmlobjeto clima3
		temperaturamedellin = clima3[0].getString("temp");
		//Defini que ciudadmedellin es igual al nombre o la clave de ciudad perteneciente a xmlobjeto nombre3
		ciudadmedellin = nombre3[0].getString("city");
		//Defini que pais es igual al nombre o la clave de pais perteneciente al xmlobjeto nombre3
		pais=nombre3[0].getString("country");
		//Creo un xmlelement llamado cartagena
		XMLElement cartagena = new XMLElement(this,"http://weather.yahooapis.com/forecastrss?w=368153&u=c");
		//Creo un xmlobjeto llamado clima4 que tiene las condiciones climaticas de la ciudad de cartagena
		XMLElement[] clima4 = cartagena.getChildren("channel/item/yweather:condition");
		//Creo un xmlobjeto llamado nombre4 con la ubicacion de cartagena
		XMLElement[] nombre4 = cartagena.getChildren("channel/yweather:location");
		//Defini que temperaturacartagena es igual al nombre o la clave de temperatura perteneciente al xmlobjeto clima4
		temperaturacartagena = clima4[0].getString("temp");
		//Defini que ciudadcartagena es igual al nombre o la clave de ciudad perteneciente al xmlobjeto nombre4
		ciudadcartagena = nombre4[0].getString("city");
		//Defini que pais es igual al nombre o la clave de pais perteneciente al xmlobjeto nombre4
		pais=nombre4[0].getString("country");
	}
	
	//Se ejecuta en cada cuadro del sketch
	public void draw(){	
		//Con el comando println me imprime en X numero de milisegundos transcurridos y los imprime en consola.
		println(millis());
		//Imprime la imagen con un fondo de cali en la coordenada 0 de X y la coordenada 0 de Y
		image(fondocali,0,0);
		//De acá para abajo del imprime un rectangulo con los rgb en verde y es donde se mostrara los datos climaticos.
		fill(50,130,10);
		noStroke();
		// The band runs from y=380 to y=480, which is the bottom edge of the 640x480 window set in
		// setup. The text baseline at y=450 falls inside it.
		rect(0,380,640,100);
		//Defini una variable tipo PFont llamada fuente
		PFont fuente = loadFont("MyriadPro-Bold-60.vlw");
		// Defini el color negro para usarlo en la tipografia
		fill(0,0,0);
		//utilizo la variable fuente de tipo PFont y lo cargo a textFont con un tamaño de 40
		textFont(fuente,40);
		//Imprime la temperaturacali la cual le concateno con el siguiente texto "ºC.".
		text("Temp: "+temperaturacali+"ºC.", 20,450);
		//Imprime la ciudadcali la cual le concateno con el pais.
		text(ciudadcali+"-"+pais,250,450);
		//Este es un if el cual representaq que si millis/1000 es mayor o igual a 8 segundos, despues de esto pase a 
		//mostrar la temperatura de bogota.
		if(millis()/1000>=8){
		//								Son los mismos comandos que antes pero con diferentes elementos.
			image(fondobogota,0,0);
			// This is the same band colour as the other Bogotá blocks, so the colour identifies
			// the city. Change them together to keep each city's panels consistent.
			fill(127,178,235);
			noStroke();
			rect(0,380,640,100);
			fill(0,0,0);
			textFont(fuente,40);
			// The temperature is the raw string taken from the feed and is printed as it is. Only
			// the label and the ºC suffix are added here.
			text("Temp: "+temperaturabogota+"ºC.", 20,450);
			// pais is overwritten by each feed in setup, so it holds only the country read from
			// the last one. Every city panel shows that same value.
			text(ciudadbogota+"-"+pais,250,450);
		}
		//Este es un if el cual representaq que si millis/1000 es mayor o igual a 13 segundos, despues de esto pase a mostrar la temperatura
		//de medellin.
		if(millis()/1000>=13){
			//                         Son los mismos comandos que antes pero con diferentes elementos.
			image(fondomedellin,0,0);
			// Medellín's band colour is repeated in every Medellín block and should stay the same
			// in all of them.
			fill(203,167,112);
			noStroke();
			rect(0,380,640,100);
			fill(0,0,0);
			textFont(fuente,40);
			text("Temp: "+temperaturamedellin+"ºC.", 20,450);
			text(ciudadmedellin+"-"+pais,250,450);
		}
		//Este es un if el cual representaq que si millis/1000 es mayor o igual a 18 segundos, despues de esto pase a mostrar la temperatura
		//de cartagena.
		if(millis()/1000>=18){
			//                         Son los mismos comandos que antes pero con diferentes elementos.
			image(fondocartagena,0,0);
			// Cartagena's band colour is repeated in every Cartagena block and should stay the
			// same in all of them.
			fill(105,152,196);
			noStroke();
			rect(0,380,640,100);
			fill(0,0,0);
			textFont(fuente,40);
			text("Temp: "+temperaturacartagena+"ºC.", 20,450);
			text(ciudadcartagena+"-"+pais,250,450);
		}
		//Este es un if el cual representaq que si millis/1000 es mayor o igual a 23 segundos, despues de esto pase a mostrar 
		//de vuelta la temperatura de cali y se repite todo el proceso.
		if(millis()/1000>=23){
			//                         Son los mismos comandos que antes pero con diferentes elementos.
			image(fondocali,0,0);
			// This repeats the first Cali panel exactly, with the same band colour and data,
			// because at 23 s it has to cover the Cartagena block drawn just before it.
			fill(50,130,10);
			noStroke();
			rect(0,380,640,100);
			fill(0,0,0);
			textFont(fuente,40);
			text("Temp: "+temperaturacali+"ºC.", 20,450);
			text(ciudadcali+"-"+pais,250,450);
		}
		// Each threshold test is independent, so every frame runs all the blocks whose time has
		// passed, and the last one paints over the others. The blocks must stay in ascending order
		// of seconds, or an earlier city would cover a later one.
		if(millis()/1000>=28){
			//                         Son los mismos comandos que antes pero con diferentes elementos.
			image(fondobogota,0,0);
			fill(127,178,235);
			noStroke();
			rect(0,380,640,100);
			fill(0,0,0);
			textFont(fuente,40);
			text("Temp: "+temperaturabogota+"ºC.", 20,450);
			text(ciudadbogota+"-"+pais,250,450);
		}
		// millis()/1000 is integer division. For example, 32999 ms gives 32, so Medellín appears
		// at exactly 33000 ms and not before.
		if(millis()/1000>=33){
			//                         Son los mismos comandos que antes pero con diferentes elementos.
			image(fondomedellin,0,0);
			fill(203,167,112);
			noStroke();
			rect(0,380,640,100);
			fill(0,0,0);
			textFont(fuente,40);
			text("Temp: "+temperaturamedellin+"ºC.", 20,450);
			text(ciudadmedellin+"-"+pais,250,450);
		}
		if(millis()/1000>=38){
			//                         Son los mismos comandos que antes pero con diferentes elementos.
			image(fondocartagena,0,0);
			fill(105,152,196);
			noStroke();
			rect(0,380,640,100);
			fill(0,0,0);
			textFont(fuente,40);
			text("Temp: "+temperaturacartagena+"ºC.", 20,450);
			text(ciudadcartagena+"-"+pais,250,450);
		}
		// The first Cali panel stays up from 0 to 7 s, and after that each city gets 5 s. For
		// example, Cali shows again from 43 to 47 s and Bogotá from 48 to 52 s.
		if(millis()/1000>=43){
			//                         Son los mismos comandos que antes pero con diferentes elementos.
			image(fondocali,0,0);
			fill(50,130,10);
			noStroke();
			rect(0,380,640,100);
			fill(0,0,0);
			textFont(fuente,40);
			text("Temp: "+temperaturacali+"ºC.", 20,450);
			text(ciudadcali+"-"+pais,250,450);
		}
		if(millis()/1000>=48){
			//                         Son los mismos comandos que antes pero con diferentes elementos.
			image(fondobogota,0,0);
			fill(127,178,235);
			noStroke();
			rect(0,380,640,100);
			fill(0,0,0);
			textFont(fuente,40);
			text("Temp: "+temperaturabogota+"ºC.", 20,450);
			text(ciudadbogota+"-"+pais,250,450);
		}
		if(millis()/1000>=53){
			//                         Son los mismos comandos que antes pero con diferentes elementos.
			image(fondomedellin,0,0);
			fill(203,167,112);
			noStroke();
			rect(0,380,640,100);
			fill(0,0,0);
			textFont(fuente,40);
			text("Temp: "+temperaturamedellin+"ºC.", 20,450);
			text(ciudadmedellin+"-"+pais,250,450);
		}
		// No threshold comes after 58, so from 58 s on this block is the last to draw on every
		// frame and Cartagena stays on screen.
		if(millis()/1000>=58){
			//                         Son los mismos comandos que antes pero con diferentes elementos.
			image(fondocartagena,0,0);
			fill(105,152,196);
			noStroke();
			rect(0,380,640,100);
			fill(0,0,0);
			textFont(fuente,40);
			text("Temp: "+temperaturacartagena+"ºC.", 20,450);
			text(ciudadcartagena+"-"+pais,250,450);
		}
	}
		
	//Es la principal del programa y lanza el sketch con fondo blanco.
	static public void main(String[] passedArgs) {
		// The second argument has to match this class's name exactly, because PApplet.main uses it
		// to find the sketch and start it.
		PApplet.main(new String[] { "--bgcolor=#FFFFFF", "ConMillis" });
	}
	

}
